// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

/**
 * A model for an entity. The texture size fields field_78090_t / field_78089_u are inherited from
 * Model, as in the game.
 */
public abstract class EntityModel<T extends Entity> extends Model {
	protected EntityModel() {
	}

	/** setRotationAngles */
	public abstract void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch);
}
