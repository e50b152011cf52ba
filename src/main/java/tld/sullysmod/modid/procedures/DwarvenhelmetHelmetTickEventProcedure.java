/*
 * Applies Effects.field_76422_e to the entity dependency each time the procedure is called, if
 * that entity is a LivingEntity; a null entity is reported to System.err and skipped.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class DwarvenhelmetHelmetTickEventProcedure extends SullysModModElements.ModElement {
	public DwarvenhelmetHelmetTickEventProcedure(SullysModModElements instance) {
		super(instance, 201);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure DwarvenhelmetHelmetTickEvent!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The EffectInstance lasts 60 ticks at amplifier 0, with both boolean flags false.
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76422_e, (int) 60, (int) 0, (false), (false)));
		}
	}
}
