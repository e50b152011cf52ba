// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/**
 * One part of a model: pivot, rotation and child parts. No geometry is built and nothing is drawn.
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

	private final List<ModelRenderer> childModels = new ArrayList<>();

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
		return this;
	}

	/** addBox(x, y, z, width, height, depth, delta, mirror): no geometry is built. */
	public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta,
			boolean mirrorIn) {
		return this;
	}

	/** addChild */
	public void func_78792_a(ModelRenderer renderer) {
		this.childModels.add(renderer);
	}

	/**
	 * render: nothing is drawn; a shown part renders its children the same way.
	 */
	public void func_228308_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn) {
		if (!this.field_78806_j) {
			return;
		}
		for (ModelRenderer child : this.childModels) {
			child.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
		}
	}
}
