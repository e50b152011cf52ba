/*
 * Checks five swimming mobs against one shared set of expectations. Each test spawns its mob and
 * checks the goal and target priorities, the drops when it is killed, and its steering through
 * steers. It also checks the biomes it spawns in and its model pose after movement, using the
 * static helpers from MobsTest. steers runs two updates on a fresh mob, first with no path and
 * then with one, and compares the results with figures derived from the speed each test passes in.
 */
package tld.sullysmod.modid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tld.sullysmod.modid.entity.MobsTest.DROWN;
import static tld.sullysmod.modid.entity.MobsTest.goals;
import static tld.sullysmod.modid.entity.MobsTest.killed;
import static tld.sullysmod.modid.entity.MobsTest.moved;
import static tld.sullysmod.modid.entity.MobsTest.rendered;
import static tld.sullysmod.modid.entity.MobsTest.spawned;
import static tld.sullysmod.modid.entity.MobsTest.spawnsIn;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import tld.sullysmod.modid.TestGame;
import tld.sullysmod.modid.item.MarineAlgeaItem;

/** Marine_iguana, nautilus, piranha, shark and zombieshark: the mobs that swim with their own movement controller. */
class WaterMobsTest {
	static {
		// Reading a static field of TestGame makes the JVM initialize that class before any test
		// here touches the mod's entity types.
		TestGame.MOD.getClass();
	}

	/**
	 * With water at its eyes and no path it only rises; once a path is asked for it turns toward the spot (here east, yaw 270),
	 * eases its speed toward the speed attribute and pushes up by the climb.
	 */
	private static void steers(EntityType<?> type, double speed) {
		ServerWorld world = TestGame.overworld();
		// The block is set before the spawn, so the mob is created inside it at (0.5, 64, 0.5).
		world.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150355_j.func_176223_P());
		MobEntity mob = TestGame.spawn(type, world, 0.5, 64, 0.5);
		// The path request below goes through this navigator, so its type is checked first.
		assertTrue(mob.func_70661_as() instanceof SwimmerPathNavigator);
		mob.func_70071_h_();
		// List equality uses Double.equals and Float.equals, which never match across types, so
		// the literals must be one double and then two floats.
		assertEquals(Arrays.asList(0.005, 0.0F, 0.0F), Arrays.asList(mob.func_213322_ci().field_72448_b, mob.func_70689_ay(), mob.field_70177_z));
		// The target is 4 blocks east of the spawn on the same z, which is why the yaw checked
		// below is 270.
		mob.func_70661_as().func_75492_a(4.5, 67.005, 0.5, 1.0);
		mob.func_70071_h_();
		// After one update the speed has reached an eighth of the passed speed: 0.3 gives 0.0375,
		// and the piranha's 3 gives 0.375.
		float moveSpeed = 0.125F * (float) speed;
		assertEquals(moveSpeed, mob.func_70689_ay(), 1e-6);
		assertEquals(270, mob.field_70177_z, 1e-3);
		assertEquals(270, mob.field_70761_aq, 1e-3);
		// The expected climb is 0.01 plus moveSpeed × 0.06. For speed 0.3 that is 0.01 + 0.00225 =
		// 0.01225.
		assertEquals(0.01 + moveSpeed * 0.6 * 0.1, mob.func_213322_ci().field_72448_b, 1e-6);
	}

	/**
	 * In the goals strings, the first string holds goal priorities and the second holds target
	 * priorities.
	 */
	@Test
	void marineIguanaFollowsAlgaeSwimsAndGivesOffParticlesWhenHurt() {
		ServerWorld world = TestGame.overworld();
		MarineIguanaEntity.CustomEntity iguana = spawned(MarineIguanaEntity.entity, world, 0.3, 13, 0, 4);
		goals(iguana, "1 Tempt, 2 Panic, 3 RandomSwimming, 4 RandomWalking, 5 FollowMob, 6 LookRandomly", "");
		MobsTest.tempts(iguana, MarineAlgeaItem.block);
		assertEquals(5.5, iguana.func_70605_aq().func_225245_e(), 1e-9);
		// A drowning kill drops nothing but leaves three particle records in the world. The first
		// record is compared as a five-element list.
		assertEquals(Arrays.asList(), killed(iguana, DROWN));
		assertEquals(3, world.spawnedParticles.size());
		assertEquals(Arrays.asList(ParticleTypes.field_197599_J, 0.0, 64.0, 0.0, 5), Arrays.asList(world.spawnedParticles.get(0)));
		steers(MarineIguanaEntity.entity, 0.3);
		// Unlike the other four, the iguana spawns as CREATURE, in stone_shore.
		spawnsIn(MarineIguanaEntity.entity, EntityClassification.CREATURE, 5, 4, 11, null, "stone_shore");
		// The placement rule must accept (0, 64, 0) in the world from overworldOnStone under a
		// natural spawn.
		assertTrue(EntitySpawnPlacementRegistry.func_223515_a(MarineIguanaEntity.entity, TestGame.overworldOnStone(), SpawnReason.NATURAL, new BlockPos(0, 64, 0), new Random()));
		moved(rendered(MarineIguanaEntity.entity, iguana, MarineIguanaEntity.Modelmarine_iguana.class, "sullys_mod:textures/marine_iguana.png", null),
				iguana, "leftpaw.x -0.5, rightpaw.x 0.5, backleftpaw.x -0.5, backrightpaw.x 0.5, fronttailpart.y 0.5, backtailpart2.y 0.5, head.y 0.7854");
	}

	@Test
	void nautilusSwimsAndLeavesItsShell() {
		NautilusEntity.CustomEntity nautilus = spawned(NautilusEntity.entity, TestGame.overworld(), 0.3, 10, 0, 3);
		goals(nautilus, "1 Panic, 2 RandomSwimming, 3 LookRandomly", "");
		assertEquals(Arrays.asList("minecraft:nautilus_shell"), killed(nautilus));
		steers(NautilusEntity.entity, 0.3);
		spawnsIn(NautilusEntity.entity, EntityClassification.WATER_CREATURE, 7, 1, 7, null, "deep_warm_ocean", "deep_ocean");
		moved(rendered(NautilusEntity.entity, nautilus, NautilusEntity.ModelNautilus.class, "sullys_mod:textures/nautilus.png", null), nautilus,
				"bone.x 0.5");
	}

	@Test
	void piranhaSwimsAndLeavesACod() {
		PiranhaEntity.CustomEntity piranha = spawned(PiranhaEntity.entity, TestGame.overworld(), 3, 10, 0, 3);
		// Goals and targets share one priority sequence, 1 to 7, split across the two strings.
		goals(piranha, "3 MeleeAttack, 5 RandomSwimming, 6 LeapAtTarget, 7 LookRandomly", "1 PlayerEntity, 2 AnimalEntity, 4 HurtByTarget");
		assertEquals(Arrays.asList("minecraft:cod"), killed(piranha));
		// A speed of 3 makes steers expect a climb of 0.01 + 0.375 × 0.06 = 0.0325.
		steers(PiranhaEntity.entity, 3);
		spawnsIn(PiranhaEntity.entity, EntityClassification.WATER_CREATURE, 10, 4, 10, null, "jungle", "jungle_hills", "jungle_edge");
		moved(rendered(PiranhaEntity.entity, piranha, PiranhaEntity.ModelPiranha.class, "sullys_mod:textures/piranha.png", null), piranha,
				"TailFin.y 0.5");
	}

	@Test
	void sharkSwimsAndHuntsSeaLife() {
		SharkEntity.CustomEntity shark = spawned(SharkEntity.entity, TestGame.overworld(), 0.4, 40, 1, 5);
		// The priorities interleave: RandomSwimming at 1 and MeleeAttack at 8 bracket the prey
		// targets 2 to 7.
		goals(shark, "1 RandomSwimming, 8 MeleeAttack",
				"2 SquidEntity, 3 CodEntity, 4 TropicalFishEntity, 5 SalmonEntity, 6 AnimalEntity, 7 AmbientEntity, 9 HurtByTarget");
		assertEquals(Arrays.asList(), killed(shark));
		steers(SharkEntity.entity, 0.4);
		spawnsIn(SharkEntity.entity, EntityClassification.WATER_CREATURE, 1, 1, 1, null, "deep_ocean", "deep_warm_ocean");
		moved(rendered(SharkEntity.entity, shark, SharkEntity.ModelShark.class, "sullys_mod:textures/shark.png", null), shark,
				"FrontTailpart.y -0.5, BackTailpart.y -0.5, TailFin.y -0.5");
	}

	@Test
	void zombiesharkSwimsHuntsSharksAndDropsRottenFlesh() {
		ZombiesharkEntity.CustomEntity zombieshark = spawned(ZombiesharkEntity.entity, TestGame.overworld(), 0.4, 50, 1, 5);
		// Target classes are matched by simple binary name, so the nested shark class shows as
		// SharkEntity$CustomEntity.
		goals(zombieshark, "1 RandomSwimming, 10 MeleeAttack", "2 PlayerEntity, 3 SharkEntity$CustomEntity, 4 SquidEntity, 5 CodEntity, "
				+ "6 TropicalFishEntity, 7 SalmonEntity, 8 AnimalEntity, 9 AmbientEntity, 11 HurtByTarget");
		assertEquals(Arrays.asList("minecraft:rotten_flesh"), killed(zombieshark));
		steers(ZombiesharkEntity.entity, 0.4);
		// The spawn weight, group sizes and biomes match the shark's exactly.
		spawnsIn(ZombiesharkEntity.entity, EntityClassification.WATER_CREATURE, 1, 1, 1, null, "deep_ocean", "deep_warm_ocean");
		moved(rendered(ZombiesharkEntity.entity, zombieshark, ZombiesharkEntity.ModelZombieshark.class, "sullys_mod:textures/zombieshark.png", null),
				zombieshark, "FrontTailpart.y -0.5, BackTailpart.y -0.5, TailFin.y -0.5");
	}
}
