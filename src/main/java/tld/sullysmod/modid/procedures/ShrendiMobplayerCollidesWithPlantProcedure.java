/*
 * Runs when an entity touches the plant and rolls random numbers to pick one of three outcomes. In
 * 70% of cases it only shows particles. In the other 30% it also plays a teleport sound, moves the
 * entity to a random point near and above the block, and gives it two short effects; the X and Z
 * offsets are negative in half of these and positive in the other half. All inputs arrive through
 * one dependencies map, and a missing key stops the procedure before anything happens.
 */
package tld.sullysmod.modid.procedures;

import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class ShrendiMobplayerCollidesWithPlantProcedure extends SullysModModElements.ModElement {
	public ShrendiMobplayerCollidesWithPlantProcedure(SullysModModElements instance) {
		super(instance, 166);
	}

	/**
	 * Expects the keys entity, x, y, z and world; x, y and z are unboxed straight to int, so they
	 * must be stored as Integer values.
	 */
	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		// Each missing key prints its own error and returns, so the casts below never see a null.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ShrendiMobplayerCollidesWithPlant!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ShrendiMobplayerCollidesWithPlant!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ShrendiMobplayerCollidesWithPlant!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ShrendiMobplayerCollidesWithPlant!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ShrendiMobplayerCollidesWithPlant!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Two independent draws pick the branch: below 0.7 gives 70%; otherwise a second draw
		// below 0.5 takes half of the remaining 30%, so each of the other two branches runs about
		// 15% of the time.
		if ((Math.random() < 0.7)) {
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197599_J, (double) x, (double) y, (double) z, 50, 1, 1, 1, 1);
		} else if ((Math.random() < 0.5)) {
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197599_J, (double) x, (double) y, (double) z, 50, 1, 1, 1, 1);
			// The sound is looked up by name in the Forge sound registry and played at the block
			// position with volume and pitch 1 and no player argument.
			world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
					(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")),
					SoundCategory.NEUTRAL, (float) 1, (float) 1);
			{
				Entity _ent = entity;
				// Math.random() * -5 lies in (-5, 0], so with x = 100 and a draw of 0.4 the new X
				// is 98.0; Y gets 0 up to just under 20 added, which is 8.0 for the same draw.
				_ent.func_70634_a((double) ((Math.random() * -5) + x), (double) ((Math.random() * 20) + y), (double) ((Math.random() * -5) + z));
				// A server player is also sent a location over its connection, keeping its current
				// yaw and pitch.
				if (_ent instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((double) ((Math.random() * -5) + x), (double) ((Math.random() * 20) + y),
							(double) ((Math.random() * -5) + z), _ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
				}
			}
			// Both effects use amplifier 1 with both flags false and last 22 and 30 ticks; an
			// entity that is not living is moved but gets no effect.
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, (int) 22, (int) 1, (false), (false)));
			}
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, (int) 30, (int) 1, (false), (false)));
			}
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197599_J, (double) x, (double) y, (double) z, 50, 1, 1, 1, 1);
		} else {
			// Runs the same steps as the branch above, except that the X and Z offsets use
			// Math.random() * 5, which lies in [0, 5).
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197599_J, (double) x, (double) y, (double) z, 50, 1, 1, 1, 1);
			world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
					(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")),
					SoundCategory.NEUTRAL, (float) 1, (float) 1);
			{
				Entity _ent = entity;
				_ent.func_70634_a((double) ((Math.random() * 5) + x), (double) ((Math.random() * 20) + y), (double) ((Math.random() * 5) + z));
				if (_ent instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((double) ((Math.random() * 5) + x), (double) ((Math.random() * 20) + y),
							(double) ((Math.random() * 5) + z), _ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
				}
			}
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, (int) 22, (int) 1, (false), (false)));
			}
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, (int) 30, (int) 1, (false), (false)));
			}
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197599_J, (double) x, (double) y, (double) z, 50, 1, 1, 1, 1);
		}
	}
}
