// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/**
 * One part of a model: pivot, rotation, boxes and child parts. No geometry is built and nothing is
 * drawn; the part counts its boxes and its render calls so a test can read them back.
 */
public class ModelRenderer {
	/** rotationPointX */
	public float field_78800_c;
	/** rotationPointY */
	public float field_78797_d;
	/** rotationPointZ */
	public float field_78798_e;
	/** rotateAngleX */
	public float field_78795_f;
	/** rotateAngleY */
	public float field_78796_g;
	/** rotateAngleZ */
	public float field_78808_h;
	/** showModel: a hidden part renders neither itself nor its children. */
	public boolean field_78806_j = true;

	private int textureOffsetX;
	private int textureOffsetY;
	private int boxCount;
	private final List<ModelRenderer> childModels = new ArrayList<>();

	private int renderCount;
	private int lastPackedLight;
	private int lastPackedOverlay;
	private IVertexBuilder lastBuffer;

	public ModelRenderer(Model model) {
	}

	/** setRotationPoint */
	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
		this.field_78800_c = rotationPointXIn;
		this.field_78797_d = rotationPointYIn;
		this.field_78798_e = rotationPointZIn;
	}

	/** setTextureOffset */
	public ModelRenderer func_78784_a(int x, int y) {
		this.textureOffsetX = x;
		this.textureOffsetY = y;
		return this;
	}

	/** addBox(x, y, z, width, height, depth, delta, mirror): only counted. */
	public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta,
			boolean mirrorIn) {
		this.boxCount++;
		return this;
	}

	/** addChild */
	public void func_78792_a(ModelRenderer renderer) {
		this.childModels.add(renderer);
	}

	/**
	 * render: when shown, counts the call, remembers the light, overlay and buffer, and renders the
	 * children the same way.
	 */
	public void func_228308_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn) {
		if (!this.field_78806_j) {
			return;
		}
		this.renderCount++;
		this.lastPackedLight = packedLightIn;
		this.lastPackedOverlay = packedOverlayIn;
		this.lastBuffer = bufferIn;
		for (ModelRenderer child : this.childModels) {
			child.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
		}
	}

	/** Stand-in only: how many boxes were added to this part (children not included). */
	public int getBoxCount() {
		return this.boxCount;
	}

	/** Stand-in only: the texture offset last set. */
	public int getTextureOffsetX() {
		return this.textureOffsetX;
	}

	/** Stand-in only: the texture offset last set. */
	public int getTextureOffsetY() {
		return this.textureOffsetY;
	}

	/** Stand-in only: the child parts, in the order added, as a read-only view. */
	public List<ModelRenderer> getChildren() {
		return Collections.unmodifiableList(this.childModels);
	}

	/** Stand-in only: how many times this part was rendered, directly or through its parent. */
	public int getRenderCount() {
		return this.renderCount;
	}

	/** Stand-in only: the packed light of the last render, 0 if never rendered. */
	public int getLastPackedLight() {
		return this.lastPackedLight;
	}

	/** Stand-in only: the packed overlay of the last render, 0 if never rendered. */
	public int getLastPackedOverlay() {
		return this.lastPackedOverlay;
	}

	/** Stand-in only: the vertex sink of the last render, null if never rendered. */
	public IVertexBuilder getLastBuffer() {
		return this.lastBuffer;
	}
}
