// Stand-in for the game's RabbitEntity: its attribute values.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class RabbitEntity extends AnimalEntity {
	public RabbitEntity(EntityType<? extends RabbitEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(3.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	/** The young that breeding makes: a rabbit. */
	public RabbitEntity func_90011_a(AgeableEntity ageable) {
		// The game's rabbit gets a coat type from its parents or at random.
		return EntityType.field_200737_ac.func_200721_a(this.field_70170_p);
	}
}
