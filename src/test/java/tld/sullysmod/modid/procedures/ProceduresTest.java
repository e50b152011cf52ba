/*
 * Runs the two plant-collision procedures on test players and checks their effects on health,
 * potion effects, position, particles and sounds. Dependencies go in as a string-keyed map holding
 * the entity, integer coordinates and the world. The test world records spawned particles and
 * played sounds in lists that the tests read back. Shrendi has a random outcome, so one test
 * repeats it on fresh worlds until it sees each branch. The static block forces TestGame to
 * initialise first.
 */
package tld.sullysmod.modid.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import tld.sullysmod.modid.TestGame;

class ProceduresTest {
	static {
		TestGame.MOD.getClass();
	}

	private static PlayerEntity player(ServerWorld world) {
		PlayerEntity player = new PlayerEntity(world);
		// The player stands at the middle of block (2, 64, 3), the coordinates that shrendi()
		// passes.
		player.func_70012_b(2.5, 64, 3.5, 0, 0);
		world.func_217376_c(player);
		return player;
	}

	/**
	 * These keys make up the full dependency set. The missing-dependency test removes each key in
	 * turn.
	 */
	private static HashMap<String, Object> shrendi(PlayerEntity player, ServerWorld world) {
		HashMap<String, Object> deps = new HashMap<>();
		deps.put("entity", player);
		deps.put("x", 2);
		deps.put("y", 64);
		deps.put("z", 3);
		deps.put("world", world);
		return deps;
	}

	@Test
	void thornsHurtAndSlow() {
		PlayerEntity player = player(TestGame.overworld());
		float health = player.func_110143_aJ();
		HashMap<String, Object> deps = new HashMap<>();
		deps.put("entity", player);
		ThornsMobplayerCollidesWithPlantProcedure.executeProcedure(deps);
		// Thorns must take exactly 2 health and leave the effect at level value 1.
		assertEquals(health - 2, player.func_110143_aJ(), 1e-6);
		assertTrue(player.func_70644_a(Effects.field_76421_d));
		assertEquals(1, player.func_70660_b(Effects.field_76421_d).func_76458_c());
	}

	@Test
	void shrendiSparklesOrTeleportsEitherWay() {
		SoundEvent teleport = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport"));
		assertNotNull(teleport);
		boolean stayed = false, back = false, forth = false;
		// Each pass uses a fresh world and player. The loop stops as soon as staying, teleporting
		// back and teleporting forth have each been seen, and allows 1000 tries.
		for (int i = 0; i < 1000 && !(stayed && back && forth); i++) {
			ServerWorld world = TestGame.overworld();
			PlayerEntity player = player(world);
			ShrendiMobplayerCollidesWithPlantProcedure.executeProcedure(shrendi(player, world));
			// Every outcome starts with the same particle entry, with 2.0 as its second recorded
			// value.
			assertSame(ParticleTypes.field_197599_J, world.spawnedParticles.get(0)[0]);
			assertEquals(2.0, world.spawnedParticles.get(0)[1]);
			// No sound means the player stayed, with one particle entry, unmoved and with neither
			// effect.
			if (world.playedSounds.isEmpty()) {
				stayed = true;
				assertEquals(1, world.spawnedParticles.size());
				assertEquals(2.5, player.func_226277_ct_());
				assertFalse(player.func_70644_a(Effects.field_204839_B) || player.func_70644_a(Effects.field_76440_q));
				continue;
			}
			assertEquals(2, world.spawnedParticles.size());
			assertEquals(1, world.playedSounds.size());
			assertSame(teleport, world.playedSounds.get(0)[0]);
			assertEquals(2.0, world.playedSounds.get(0)[1]);
			assertTrue(player.func_70644_a(Effects.field_204839_B));
			assertTrue(player.func_70644_a(Effects.field_76440_q));
			// Offsets are measured from the integer dependency coordinates, not from the player's
			// starting point.
			double dx = player.func_226277_ct_() - 2, dy = player.func_226278_cu_() - 64, dz = player.func_226281_cx_() - 3;
			assertTrue(dy >= 0 && dy < 20, "up to 20 higher");
			// The sign of dx picks the branch. Back keeps both offsets in (-5, 0] and forth keeps
			// them in [0, 5), with dx above 0.
			if (dx <= 0) {
				back = true;
				assertTrue(dx > -5 && dz <= 0 && dz > -5, "within 5 back");
			} else {
				forth = true;
				assertTrue(dx < 5 && dz >= 0 && dz < 5, "within 5 forth");
			}
		}
		assertTrue(stayed && back && forth, "each branch seen");
	}

	@Test
	void missingDependencyChangesNothing() {
		// With any one key removed, the procedure must do nothing: no particles, no sound, no move
		// and no effect.
		for (String missing : new String[]{"entity", "x", "y", "z", "world"}) {
			ServerWorld world = TestGame.overworld();
			PlayerEntity player = player(world);
			HashMap<String, Object> deps = shrendi(player, world);
			deps.remove(missing);
			ShrendiMobplayerCollidesWithPlantProcedure.executeProcedure(deps);
			assertTrue(world.spawnedParticles.isEmpty() && world.playedSounds.isEmpty(), missing);
			assertEquals(2.5, player.func_226277_ct_(), missing);
			assertFalse(player.func_70644_a(Effects.field_204839_B), missing);
		}
		// With an empty map, thorns only has to return without throwing.
		ThornsMobplayerCollidesWithPlantProcedure.executeProcedure(new HashMap<>());
	}
}
