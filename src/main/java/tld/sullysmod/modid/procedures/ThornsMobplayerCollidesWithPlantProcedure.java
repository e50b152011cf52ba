/*
 * Deals 2 damage to the entity passed in and, if that entity is living, also gives it a 60-tick
 * effect with amplifier 1.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class ThornsMobplayerCollidesWithPlantProcedure extends SullysModModElements.ModElement {
	public ThornsMobplayerCollidesWithPlantProcedure(SullysModModElements instance) {
		super(instance, 118);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ThornsMobplayerCollidesWithPlant!");
			return;
		}
		// The damage applies to every entity type, while the effect needs a LivingEntity; 60 ticks
		// is three seconds at the normal 20 ticks per second.
		Entity entity = (Entity) dependencies.get("entity");
		entity.func_70097_a(DamageSource.field_76377_j, (float) 2);
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) 60, (int) 1, (false), (false)));
		}
	}
}
