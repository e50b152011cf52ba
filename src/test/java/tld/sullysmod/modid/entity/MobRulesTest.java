package tld.sullysmod.modid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import tld.sullysmod.modid.TestGame;

/** The rules the mobs share: attribute branches, damage filters, flying without gravity. */
class MobRulesTest {
	static {
		TestGame.MOD.getClass(); // the mod is loaded before the element's type fields are read
	}

	private static MobEntity spawn(EntityType<?> type, ServerWorld world) {
		return TestGame.spawn(type, world, 0.5, 64, 0.5);
	}

	private static Double flyingSpeed(MobEntity mob) {
		return mob.func_110148_a(SharedMonsterAttributes.field_193334_e) == null ? null
				: mob.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111126_e();
	}

	@Test
	void attributesMissingFromTheVanillaSuperclassAreRegisteredOnlyWhereTheMobSetsThem() {
		ServerWorld world = TestGame.overworld();
		// Bat: no attack damage and no flying speed, so the bird's == null branches register both, over
		// the bat's health of 6.
		MobEntity bird = spawn(BirdEntity.entity, world);
		assertEquals(3, bird.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
		assertEquals(0.3, flyingSpeed(bird));
		assertEquals(10, bird.func_110138_aP());
		// Monster: attack damage is there already, so the == null branch leaves it and only sets it;
		// flying speed is still the mob's own.
		MobEntity witherling = spawn(BabyWitherEntity.entity, world);
		assertEquals(3, witherling.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
		assertEquals(0.3, flyingSpeed(witherling));
		assertEquals(0.4, flyingSpeed(spawn(FlyingScarabEntity.entity, world)));
		assertEquals(0.3, flyingSpeed(spawn(GhostPirateEntity.entity, world)));
		// Creature, rabbit, spider and monster mobs that never name flying speed do without it.
		for (EntityType<?> type : new EntityType<?>[] { AlligatorSnappingTurtleEntity.entity, FrogEntity.entity, Flyingscarab2Entity.entity,
				ArmedGoblinEntity.entity, GoblinBrewerEntity.entity })
			assertNull(flyingSpeed(spawn(type, world)), type.getRegistryName().toString());
		// The spider's own health of 16 gives way to the mob's 10.
		assertEquals(10, spawn(Flyingscarab2Entity.entity, world).func_110143_aJ());
	}

	@Test
	void damageFiltersGoBySourceIdentityAndByTheImmediateSource() {
		ServerWorld world = TestGame.overworld();
		PlayerEntity player = new PlayerEntity(world);
		// Identity: the shared drowning source is refused, another source of the same name is taken.
		MobEntity turtle = spawn(AlligatorSnappingTurtleEntity.entity, world);
		assertFalse(turtle.func_70097_a(DamageSource.field_76369_e, 4));
		assertTrue(turtle.func_70097_a(new DamageSource("drown"), 4));
		assertEquals(26, turtle.func_110143_aJ());
		// Immediate source: an arrow, shot or not, is refused; the shooter hitting directly is not.
		assertFalse(turtle.func_70097_a(DamageSource.func_76356_a(new ArrowEntity(world, player), player), 4));
		assertFalse(turtle.func_70097_a(DamageSource.func_76356_a(new ArrowEntity(world, 0, 64, 0), null), 4));
		assertTrue(turtle.func_70097_a(DamageSource.func_76358_a(player), 4));
		assertEquals(22, turtle.func_110143_aJ());
		// The ghost pirate refuses arrows and thrown potions; the armed goblin only arrows.
		MobEntity ghost = spawn(GhostPirateEntity.entity, world);
		MobEntity goblin = spawn(ArmedGoblinEntity.entity, world);
		DamageSource arrow = DamageSource.func_76356_a(new ArrowEntity(world, player), player);
		DamageSource potion = DamageSource.func_76356_a(new PotionEntity(world, 0, 65, 0), player);
		assertFalse(ghost.func_70097_a(arrow, 4));
		assertFalse(ghost.func_70097_a(potion, 4));
		assertEquals(14, ghost.func_110143_aJ());
		assertTrue(ghost.func_70097_a(DamageSource.func_76358_a(player), 4));
		assertFalse(goblin.func_70097_a(arrow, 4));
		assertTrue(goblin.func_70097_a(potion, 4));
		assertEquals(16, goblin.func_110143_aJ());
	}

	@Test
	void flyersKeepGravityOffAfterATick() {
		ServerWorld world = TestGame.overworld();
		for (EntityType<?> type : new EntityType<?>[] { BabyWitherEntity.entity, AngryWitherEntity.entity, BirdEntity.entity, Bird2Entity.entity,
				Bird3Entity.entity, FlyingScarabEntity.entity, GhostPirateEntity.entity }) {
			MobEntity mob = spawn(type, world);
			assertSame(FlyingMovementController.class, mob.func_70605_aq().getClass());
			assertSame(FlyingPathNavigator.class, mob.func_70661_as().getClass());
			mob.func_70071_h_();
			assertTrue(mob.func_189652_ae(), type.getRegistryName().toString());
			mob.func_189654_d(false);
			assertTrue(mob.func_189652_ae(), type.getRegistryName().toString());
		}
		// The second flying scarab walks: a ground controller, and gravity stays as set.
		MobEntity walker = spawn(Flyingscarab2Entity.entity, world);
		assertSame(MovementController.class, walker.func_70605_aq().getClass());
		walker.func_70071_h_();
		assertFalse(walker.func_189652_ae());
	}
}
