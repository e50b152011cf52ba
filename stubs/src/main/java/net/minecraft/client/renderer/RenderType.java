// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

/**
 * A named render layer. The shared block layers are single instances, as in the game, so they can
 * be compared by identity; each call to the eyes factory makes a new instance that remembers its
 * texture.
 */
public class RenderType {
	private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", null);
	private static final RenderType CUTOUT = new RenderType("cutout", null);

	private final String name;
	private final ResourceLocation texture;

	protected RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/** cutoutMipped */
	public static RenderType func_228641_d_() {
		return CUTOUT_MIPPED;
	}

	/** cutout */
	public static RenderType func_228643_e_() {
		return CUTOUT;
	}

	/** eyes: full-bright layer drawn with the given texture. */
	public static RenderType func_228652_i_(ResourceLocation locationIn) {
		return new RenderType("eyes", locationIn);
	}

	/** Stand-in only: the layer's name, e.g. "cutout_mipped", "cutout" or "eyes". */
	public String getName() {
		return this.name;
	}

	/** Stand-in only: the texture this layer was made for, or null for the shared block layers. */
	public ResourceLocation getTexture() {
		return this.texture;
	}

	@Override
	public String toString() {
		return this.texture == null ? this.name : this.name + "[" + this.texture + "]";
	}
}
