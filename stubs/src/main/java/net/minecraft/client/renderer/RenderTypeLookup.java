// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.Block;

/**
 * Remembers the render layer chosen for each block. As in the game, a null block or layer is
 * rejected with a NullPointerException.
 */
public class RenderTypeLookup {
	private static final Map<Block, RenderType> LAYERS = new HashMap<>();

	public static synchronized void setRenderLayer(Block block, RenderType type) {
		Objects.requireNonNull(block, "block");
		Objects.requireNonNull(type, "type");
		LAYERS.put(block, type);
	}

	/** Stand-in only: the layer last set for the block, or null if none was set. */
	public static synchronized RenderType getRenderLayer(Block block) {
		return LAYERS.get(block);
	}
}
