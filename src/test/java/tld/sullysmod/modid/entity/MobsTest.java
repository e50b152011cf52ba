/*
 * Checks each land or flying mob, built from its registered type: its attributes, its goal lists,
 * the damage sources it refuses, its drops, where it spawns, and how its renderer and model
 * behave. There are two families of helpers. The package-visible ones back the first group of
 * tests and, per the class comment, WaterMobsTest. The private ones back the later per-mob tests.
 * Both spawn at (0.5, 64, 0.5), and a kill helper then searches for ItemEntity drops around the
 * body. The static block loads the mod before any EntityType field is read.
 */
package tld.sullysmod.modid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry.PlacementType;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import tld.sullysmod.modid.TestGame;
import tld.sullysmod.modid.item.DwarvenhelmetItem;
import tld.sullysmod.modid.item.FlyingScarabEyeItem;
import tld.sullysmod.modid.item.FriedFrogLegsOnaStickItem;
import tld.sullysmod.modid.item.GoldenDaggerItem;

/** The mobs other than the swimmers in WaterMobsTest, each from its registered type in a stand-in world and through its renderer factory; the checks here are shared with WaterMobsTest. */
class MobsTest {
	/**
	 * The refused lists pass these shared instances on purpose: MobRulesTest shows the turtle
	 * refuses the shared drowning source but takes a new source that has the same name.
	 */
	static final DamageSource CACTUS = DamageSource.field_76367_g, DROWN = DamageSource.field_76369_e;

	static {
		TestGame.MOD.getClass(); // the mod is loaded before the element's type fields are read
	}

	/** Spawns the mob from its registered type at (0.5, 64, 0.5): attribute values and full health. */
	static <T extends MobEntity> T spawned(EntityType<?> type, World world, double speed, double health, double armor, double attack) {
		// The generic T lets each caller receive its own CustomEntity type without a cast; a wrong
		// T surfaces as ClassCastException in the caller.
		T mob = TestGame.spawn(type, world, 0.5, 64, 0.5);
		// Attributes are doubles and are compared within 1e-9; the goblin, for example, needs
		// 0.28, 14, 0.8 and 2.
		assertEquals(speed, mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
		assertEquals(health, mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(), 1e-9);
		assertEquals(armor, mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(), 1e-9);
		assertEquals(attack, mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-9);
		// Health is a float, so it gets the looser 1e-6 against the double max; passing shows the
		// mob starts unhurt.
		assertEquals(health, mob.func_110143_aJ(), 1e-6);
		return mob;
	}

	/** The goals by priority; a target goal by the class it targets. */
	static void goals(MobEntity mob, String goals, String targets) {
		// Each string lists the whole selector in its iteration order, for example "2 MeleeAttack,
		// 7 BreakDoor, …" for the goblin's goals.
		assertEquals(goals, names(mob.field_70714_bg));
		assertEquals(targets, names(mob.field_70715_bh));
	}

	private static String names(GoalSelector selector) {
		StringJoiner names = new StringJoiner(", ");
		for (PrioritizedGoal entry : selector.field_220892_d) {
			Goal goal = entry.func_220772_j();
			// Anonymous goals are named by their superclass instead, so an anonymous subclass of
			// Goal itself shows as plain "Goal".
			Class<?> type = goal.getClass().isAnonymousClass() ? goal.getClass().getSuperclass() : goal.getClass();
			// Target goals are named by the class they attack, so "PlayerEntity" stands for a
			// NearestAttackableTargetGoal aimed at players.
			String name = goal instanceof NearestAttackableTargetGoal ? ((NearestAttackableTargetGoal<?>) goal).field_75307_b.getName() : type.getName();
			// Strips the package and every "Goal" from the name: MeleeAttackGoal at priority 2
			// becomes "2 MeleeAttack", while nested names keep their $, as in
			// MimicEntity$CustomEntity.
			names.add(entry.func_220771_h() + " " + name.substring(name.lastIndexOf('.') + 1).replace("Goal", ""));
		}
		return names.toString();
	}

	static DamageSource arrow(World world) {
		// An arrow with no shooter; MobRulesTest shows the refusing mobs react to the arrow
		// itself, whether or not anyone shot it.
		return DamageSource.func_76356_a(new ArrowEntity(world, 0, 70, 0), null);
	}

	static DamageSource potion(World world) {
		// The same shape with a thrown potion entity, for mobs that refuse potions as well as
		// arrows.
		return DamageSource.func_76356_a(new PotionEntity(world, 0, 70, 0), null);
	}

	/** The refused sources leave health as is, generic damage is taken, and at 0 it dies: the items then lying around it. */
	static List<String> killed(LivingEntity mob, DamageSource... refused) {
		// Max health is read first and every later check is relative to it, so the mob must be at
		// full health when it is passed in.
		float max = mob.func_110138_aP();
		for (int i = 0; i < refused.length; i++) {
			// Each refused source deals 2 and must return false and leave health unchanged; the
			// index in the message says which one failed.
			assertFalse(mob.func_70097_a(refused[i], 2), "refused #" + i);
			assertEquals(max, mob.func_110143_aJ(), "refused #" + i);
		}
		// A generic hit of 2 must land: a goblin at 14, for example, drops to 12.
		assertTrue(mob.func_70097_a(DamageSource.field_76377_j, 2));
		assertEquals(max - 2, mob.func_110143_aJ());
		// A further hit of the full max, such as 14 on a goblin already at 12, is far more than
		// the health left; the next line requires the mob to be dead.
		mob.func_70097_a(DamageSource.field_76377_j, max);
		assertFalse(mob.func_70089_S());
		// The position is read after death, so drops are searched in a 4-block cube centred on
		// where the mob died.
		double x = mob.func_226277_ct_(), y = mob.func_226278_cu_(), z = mob.func_226281_cx_();
		List<String> drops = new ArrayList<>();
		// Each ItemEntity in the box adds its registry name, in the order the world returns them,
		// and the expected lists rely on that order.
		for (ItemEntity item : mob.field_70170_p.func_217357_a(ItemEntity.class, new AxisAlignedBB(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2)))
			drops.add(item.func_92059_d().func_77973_b().getRegistryName().toString());
		return drops;
	}

	/** In the spawn lists of exactly the biomes named, once each, with the entry; a dungeon mob with the rarity, or none. */
	static void spawnsIn(EntityType<?> type, EntityClassification group, int weight, int min, int max, Integer dungeon, String... biomes) {
		// Walks every biome and every classification, so an entry filed under the wrong group is
		// still found and then fails the group check.
		List<String> found = new ArrayList<>();
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			for (EntityClassification classification : EntityClassification.values())
				for (Biome.SpawnListEntry entry : biome.func_76747_a(classification))
					if (entry.field_200702_b == type) {
						found.add(biome.getRegistryName().func_110623_a());
						// The group, weight, minimum and maximum must match together, for example
						// CREATURE, 15, 6 and 10 for the goblin.
						assertEquals(Arrays.asList(group, weight, min, max),
								Arrays.asList(classification, entry.field_76292_a, entry.field_76301_c, entry.field_76299_d));
					}
		List<String> named = new ArrayList<>(Arrays.asList(biomes));
		Collections.sort(found);
		Collections.sort(named);
		// Sorting makes biome order irrelevant, but a biome that lists the type twice appears
		// twice in found and fails here, which enforces "once each".
		assertEquals(named, found);
		// A mob that is not a dungeon mob must be absent from the map, which gives null.
		assertEquals(dungeon, DungeonHooks.dungeonMobs.get(type));
	}

	/** The registered factory's renderer: its model, its texture, and the glow texture its one layer draws with (or no layer). */
	@SuppressWarnings({"rawtypes", "unchecked"})
	static EntityModel<Entity> rendered(EntityType<?> type, LivingEntity mob, Class<?> model, String texture, String glow) {
		// Builds a new renderer from the registered factory with a new EntityRendererManager; the
		// raw LivingRenderer type accepts any model.
		LivingRenderer renderer = (LivingRenderer) RenderingRegistry.getRenderFactory(type).createRenderFor(new EntityRendererManager());
		assertTrue(model.isInstance(renderer.func_217764_d()));
		assertEquals(new ResourceLocation(texture), renderer.func_110775_a(mob));
		// No glow means no layers at all, and a glow means exactly one layer.
		assertEquals(glow == null ? 0 : 1, renderer.getLayers().size());
		if (glow != null) {
			List<RenderType> asked = new ArrayList<>();
			((net.minecraft.client.renderer.entity.layers.LayerRenderer) renderer.getLayers().get(0)).func_225628_a_(new MatrixStack(), t -> {
				asked.add(t);
				return new IVertexBuilder() {
				};
			}, 0, mob, 0, 0, 0, 0, 0, 0);
			// The layer must ask for exactly one render type, and its texture must be the glow
			// texture.
			assertEquals(1, asked.size());
			assertEquals(new ResourceLocation(glow), asked.get(0).getTexture());
		}
		return renderer.func_217764_d();
	}

	/** Sets the angles at limb swing 0, swing amount 0.5, head yaw 45 and pitch 30, then checks "Part.axis angle" pairs. */
	static void moved(EntityModel<Entity> model, Entity mob, String angles) {
		// After the entity come limb swing 0, swing amount 0.5, age 0, head yaw 45 and head pitch
		// 30; the expected head angles come out in radians, 45° → 0.7854 and 30° → 0.5236.
		model.func_225597_a_(mob, 0, 0.5F, 0, 45, 30);
		for (String angle : angles.split(", ")) {
			// Splits on the dot and the first space with a limit of 3, so "Head.y 0.7854" gives
			// Head, y and 0.7854, and a minus sign stays with the number.
			String[] pieces = angle.split("[. ]", 3);
			try {
				// Parts are read from the model class's own declared fields, so a part declared
				// only in a superclass is not found, and the reflective exception is rethrown as
				// an AssertionError.
				Field field = model.getClass().getDeclaredField(pieces[0]);
				field.setAccessible(true);
				ModelRenderer renderer = (ModelRenderer) field.get(model);
				// Any axis letter other than x or y reads field_78808_h.
				float value = pieces[1].equals("x") ? renderer.field_78795_f : pieces[1].equals("y") ? renderer.field_78796_g : renderer.field_78808_h;
				// The 1e-4 tolerance covers the four-decimal rounding in the expected strings.
				assertEquals(Float.parseFloat(pieces[2]), value, 1e-4, angle);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The tempt goal at priority 1 starts only once a player within 10 blocks holds the item. */
	static PlayerEntity tempts(MobEntity mob, Item item) {
		// Takes the first stored goal and requires it to be the TemptGoal; callers expect it at
		// priority 1.
		PrioritizedGoal tempt = mob.field_70714_bg.field_220892_d.get(0);
		assertTrue(tempt.func_220772_j() instanceof TemptGoal);
		PlayerEntity player = new PlayerEntity(mob.field_70170_p);
		// The player stands 5 blocks east at the mob's height with empty hands, and one tick must
		// not start the goal.
		player.func_70107_b(mob.func_226277_ct_() + 5, mob.func_226278_cu_(), mob.func_226281_cx_());
		mob.field_70170_p.func_217376_c(player);
		mob.func_70071_h_();
		assertFalse(tempt.func_220773_g(), "empty hands");
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
		// Holding the item but 11 blocks away, past the 10-block reach, the goal still must not
		// start.
		player.func_70107_b(mob.func_226277_ct_() + 11, mob.func_226278_cu_(), mob.func_226281_cx_());
		mob.func_70071_h_();
		assertFalse(tempt.func_220773_g(), "11 blocks away");
		// Back at 5 blocks with the item, the next tick starts the goal; the player is returned so
		// the caller can test riding.
		player.func_70107_b(mob.func_226277_ct_() + 5, mob.func_226278_cu_(), mob.func_226281_cx_());
		mob.func_70071_h_();
		assertTrue(tempt.func_220773_g());
		return player;
	}

	@Test
	void goblinDropsGoldAndItsFirstSpawnBringsAnArmedGoblinOrABrewer() {
		ServerWorld world = TestGame.overworldOnStone();
		GoblinEntity.CustomEntity goblin = spawned(GoblinEntity.entity, world, 0.28, 14, 0.8, 2);
		goals(goblin, "2 MeleeAttack, 7 BreakDoor, 8 MoveTowardsVillage, 9 LookAt, 10 RandomWalking, 11 FollowMob, 12 LookRandomly, 13 Swim",
				"1 PlayerEntity, 3 HurtByTarget, 4 VillagerEntity, 5 MimicEntity$CustomEntity, 6 AnimalEntity");
		Set<Class<?>> joined = new HashSet<>();
		// The companion kind is random, so up to 100 fresh worlds are tried until both kinds have
		// been seen; if one kind never appears, the set check after the loop fails.
		for (int i = 0; i < 100 && joined.size() < 2; i++) {
			ServerWorld other = TestGame.overworld();
			GoblinEntity.CustomEntity first = TestGame.spawn(GoblinEntity.entity, other, 2.5, 64, 3.5);
			// The companion appears during this spawn-finalizing call with SpawnReason.NATURAL and
			// null extra data.
			first.func_213386_a(other, other.func_175649_E(new BlockPos(2, 64, 3)), SpawnReason.NATURAL, null, null);
			// Searches a 16-block-wide box around the spot, then removes the first goblin so only
			// what the call added remains.
			List<MobEntity> mobs = other.func_217357_a(MobEntity.class, new AxisAlignedBB(-8, 56, -8, 8, 72, 8));
			mobs.remove(first);
			assertEquals(1, mobs.size());
			// The companion stands at (2, 64, 3), the whole-block coordinates of the goblin at
			// (2.5, 64, 3.5).
			assertEquals(Arrays.asList(2.0, 64.0, 3.0), Arrays.asList(mobs.get(0).func_226277_ct_(), mobs.get(0).func_226278_cu_(), mobs.get(0).func_226281_cx_()));
			joined.add(mobs.get(0).getClass());
		}
		assertEquals(new HashSet<>(Arrays.asList(ArmedGoblinEntity.CustomEntity.class, GoblinBrewerEntity.CustomEntity.class)), joined);
		assertEquals(Arrays.asList("minecraft:gold_nugget"), killed(goblin));
		// Weight 15, groups of 6 to 10, dungeon rarity 180, in exactly these six biomes.
		spawnsIn(GoblinEntity.entity, EntityClassification.CREATURE, 15, 6, 10, 180, "dark_forest", "jungle", "badlands", "wooded_badlands_plateau",
				"forest", "plains");
		moved(rendered(GoblinEntity.entity, goblin, GoblinEntity.ModelGoblin.class, "sullys_mod:textures/goblin.png", null), goblin,
				"LeftLeg.x -0.5, RightLeg.x 0.5, RightArm.x -0.5, LeftArm.x 0.5, Head.y 0.7854, Head.x 0.5236");
	}

	@Test
	void hermitcrabRefusesArrowsCactusAndDrowningAndDropsItsClawAndAShell() {
		ServerWorld world = TestGame.overworldOnStone();
		HermitcrabEntity.CustomEntity crab = spawned(HermitcrabEntity.entity, world, 0.2, 33, 5, 7);
		goals(crab, "2 MeleeAttack, 3 FollowMob, 4 RandomWalking, 6 LookRandomly, 7 RestrictSun, 8 MoveTowardsVillage, 9 BreakDoor",
				"1 AnimalEntity, 5 HurtByTarget");
		// Refuses an arrow, cactus and drowning; the drops come back claw first, then the nautilus
		// shell.
		assertEquals(Arrays.asList("sullys_mod:hermitclaw", "minecraft:nautilus_shell"), killed(crab, arrow(world), CACTUS, DROWN));
		spawnsIn(HermitcrabEntity.entity, EntityClassification.WATER_CREATURE, 2, 3, 8, null, "warm_ocean", "deep_warm_ocean",
				"deep_lukewarm_ocean", "lukewarm_ocean");
		moved(rendered(HermitcrabEntity.entity, crab, HermitcrabEntity.ModelHermit.class, "sullys_mod:textures/hermit.png",
				"sullys_mod:textures/hermit_-_glow.png"), crab, "Rightleg1.y -0.7618, Rightleg2.y 0.5, Leftleg3.y -0.6745, shell.z -0.1, head.y 0.7854");
	}

	@Test
	void mimicRefusesProjectilesCactusAndDrowningAndLeavesAChest() {
		ServerWorld world = TestGame.overworldOnStone();
		MimicEntity.CustomEntity mimic = spawned(MimicEntity.entity, world, 0.2, 66, 0, 5);
		goals(mimic, "1 MeleeAttack, 6 LeapAtTarget, 7 RandomWalking",
				"2 PlayerEntity, 3 ArmedGoblinEntity$CustomEntity, 4 GoblinEntity$CustomEntity, 5 HurtByTarget");
		// Refuses arrow, potion, cactus and drowning, and drops one diamond.
		assertEquals(Arrays.asList("minecraft:diamond"), killed(mimic, arrow(world), potion(world), CACTUS, DROWN));
		// After death, a chest block stands at the mimic's block, (0, 64, 0).
		assertSame(Blocks.field_150486_ae, world.func_180495_p(new BlockPos(0, 64, 0)).func_177230_c());
		// A null group and no biomes: no entry is ever found, so the zeros are never compared, and
		// the mob must not be a dungeon mob.
		spawnsIn(MimicEntity.entity, null, 0, 0, 0, null);
		moved(rendered(MimicEntity.entity, mimic, MimicEntity.ModelMimic.class, "sullys_mod:textures/mimic.png", null), mimic,
				"LeftBackLeg.x -0.5, RightFrontLeg.x 0.5, RightBackLeg.x -0.5, LeftFrontLeg.x 0.5");
	}

	@Test
	void scarabRefusesCactusDropsItsEyeAndGlows() {
		ServerWorld world = TestGame.overworldOnStone();
		ScarabEntity.CustomEntity scarab = spawned(ScarabEntity.entity, world, 0.3, 10, 0, 3);
		goals(scarab, "3 MeleeAttack, 5 LeapAtTarget, 6 RandomWalking, 7 FollowMob, 8 WaterAvoidingRandomWalking, 9 LookRandomly, 10 Swim",
				"1 PlayerEntity, 2 AnimalEntity, 4 HurtByTarget");
		assertEquals(Arrays.asList("sullys_mod:scarab_eye"), killed(scarab, CACTUS));
		spawnsIn(ScarabEntity.entity, EntityClassification.MONSTER, 5, 1, 8, 180, "desert");
		moved(rendered(ScarabEntity.entity, scarab, ScarabEntity.Modelscarab.class, "sullys_mod:textures/scarab.png",
				"sullys_mod:textures/scarab_-_glow.png"), scarab, "LeftBackLeg.y -0.5, RightBackLeg.y 0.5, LeftFrontLeg.y 0.5, Head.x 0.5236");
	}

	@Test
	void tortoiseFollowsMelonCarriesThePlayerWhoInteractsAndRefusesArrows() {
		ServerWorld world = TestGame.overworldOnStone();
		TortoiseEntity.CustomEntity tortoise = spawned(TortoiseEntity.entity, world, 0.1, 80, 5, 3);
		// The empty second string means the tortoise has no target goals.
		goals(tortoise, "1 Tempt, 2 Panic, 3 RandomWalking, 4 LookRandomly, 5 Swim", "");
		PlayerEntity player = tempts(tortoise, Items.field_151127_ba);
		// x has gone from 0.5 to 0.6, moving 0.1 toward the player at +5, which matches its 0.1
		// speed.
		assertEquals(0.6, tortoise.func_226277_ct_(), 1e-9);
		// Interacting with the main hand returns true and mounts the player: the player's vehicle
		// is the tortoise, and the tortoise's passenger list holds only that player.
		assertTrue(tortoise.func_184230_a(player, Hand.MAIN_HAND));
		assertSame(tortoise, player.func_184187_bx());
		assertEquals(Arrays.asList(player), tortoise.func_184188_bt());
		// Refuses the arrow and drops nothing.
		assertEquals(Arrays.asList(), killed(tortoise, arrow(world)));
		spawnsIn(TortoiseEntity.entity, EntityClassification.CREATURE, 1, 2, 4, null, "forest", "jungle", "birch_forest", "savanna");
		moved(rendered(TortoiseEntity.entity, tortoise, TortoiseEntity.ModelTortoise.class, "sullys_mod:textures/tortoise.png", null), tortoise,
				"Head.y 0.7854, LeftFrontPaw.x -0.5, BackLeftPaw.x 0.5, Tail.y -0.5, Body.z -0.5");
	}

	@Test
	void waspFliesAndDropsAWaspEye() {
		ServerWorld world = TestGame.overworldOnStone();
		WaspEntity.CustomEntity wasp = spawned(WaspEntity.entity, world, 0.3, 25, 0, 3);
		// Flying speed is an extra attribute that the generic spawned helper does not check.
		assertEquals(0.3, wasp.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111126_e(), 1e-9);
		assertTrue(wasp.func_70605_aq() instanceof FlyingMovementController);
		assertTrue(wasp.func_70661_as() instanceof FlyingPathNavigator);
		goals(wasp, "3 MeleeAttack, 4 LookAt, 5 RandomWalking, 6 WaterAvoidingRandomWalking, 8 LookRandomly",
				"1 PlayerEntity, 2 BeeEntity, 7 HurtByTarget");
		assertEquals(Arrays.asList("sullys_mod:wasp_eye"), killed(wasp));
		spawnsIn(WaspEntity.entity, EntityClassification.CREATURE, 8, 1, 7, 180, "jungle_edge", "jungle_hills");
		moved(rendered(WaspEntity.entity, wasp, WaspEntity.ModelWasp.class, "sullys_mod:textures/wasp.png", null), wasp,
				"LeftWing.z -0.75, RightWing.z 0.75, Head.y 0.7854");
	}

	@Test
	void waspLarveaDiesWithoutDropsAndSpawnsNowhere() {
		ServerWorld world = TestGame.overworldOnStone();
		WaspLarveaEntity.CustomEntity larva = spawned(WaspLarveaEntity.entity, world, 0.2, 10, 0, 3);
		goals(larva, "3 MeleeAttack, 4 RandomWalking, 6 LookRandomly, 7 Swim", "1 PlayerEntity, 2 BeeEntity, 5 HurtByTarget");
		// No drops; the spawnsIn call that follows confirms it has no biome entry and no dungeon
		// entry.
		assertEquals(Arrays.asList(), killed(larva));
		spawnsIn(WaspLarveaEntity.entity, null, 0, 0, 0, null);
		moved(rendered(WaspLarveaEntity.entity, larva, WaspLarveaEntity.ModelWaspLarvea.class, "sullys_mod:textures/wasplarvea.png", null), larva,
				"bone2.y 0.7854, bone2.x 0.5236");
	}

	/**
	 * Each call spawns into a new world with no floor, so the tests that use it never share a
	 * world.
	 */
	private static MobEntity spawn(EntityType<?> type) {
		return TestGame.spawn(type, TestGame.overworld(), 0.5, 64, 0.5);
	}

	private static double value(MobEntity mob, IAttribute attribute) {
		return mob.func_110148_a(attribute).func_111126_e();
	}

	/** Movement speed, max health, armor and attack damage as its func_110147_ax sets them, and health at max. */
	private static void attributes(MobEntity mob, double speed, double health, double armor, double attack) {
		assertEquals(speed, value(mob, SharedMonsterAttributes.field_111263_d));
		assertEquals(health, value(mob, SharedMonsterAttributes.field_111267_a));
		assertEquals(armor, value(mob, SharedMonsterAttributes.field_188791_g));
		assertEquals(attack, value(mob, SharedMonsterAttributes.field_111264_e));
		assertEquals((float) health, mob.func_110143_aJ());
	}

	/** The goals of a selector in order: priority and class (a goal's superclass when anonymous, a target's class). */
	private static String goals(GoalSelector selector) {
		StringJoiner names = new StringJoiner(", ");
		for (PrioritizedGoal entry : selector.field_220892_d) {
			Goal goal = entry.func_220772_j();
			// getSimpleName of an anonymous class is empty, so the superclass is named instead; an
			// anonymous Goal subclass therefore reads "Goal", as in the witherling's "1 Goal".
			String name = (goal.getClass().isAnonymousClass() ? goal.getClass().getSuperclass() : goal.getClass()).getSimpleName();
			if (goal instanceof NearestAttackableTargetGoal) {
				// Drops the target's package but keeps the nested-class $, giving
				// MimicEntity$CustomEntity.
				String target = ((NearestAttackableTargetGoal<?>) goal).field_75307_b.getName();
				name += "<" + target.substring(target.lastIndexOf('.') + 1) + ">";
			}
			names.add(entry.func_220771_h() + " " + name);
		}
		return names.toString();
	}

	private static AxisAlignedBB around(Entity entity) {
		double x = entity.func_226277_ct_(), y = entity.func_226278_cu_(), z = entity.func_226281_cx_();
		// The box reaches 3 blocks above the entity and 2 in every other direction.
		return new AxisAlignedBB(x - 2, y - 2, z - 2, x + 2, y + 3, z + 2);
	}

	/**
	 * The sources refused leave health as is, a generic hit is taken, a big one kills; returns the items
	 * then lying around it.
	 */
	private static List<Item> hurtAndKill(MobEntity mob, DamageSource... refused) {
		// Each refused source deals 5 and must return false, and health is then checked once for
		// all of them.
		float max = mob.func_110138_aP();
		for (DamageSource source : refused)
			assertFalse(mob.func_70097_a(source, 5), source.field_76373_n);
		assertEquals(max, mob.func_110143_aJ());
		// A 1-point generic hit must land; 1000 is then well above the highest max health in these
		// tests, the angry witherling's 40.
		assertTrue(mob.func_70097_a(DamageSource.field_76377_j, 1));
		assertEquals(max - 1, mob.func_110143_aJ());
		mob.func_70097_a(DamageSource.field_76377_j, 1000);
		assertFalse(mob.func_70089_S());
		List<Item> drops = new ArrayList<>();
		// Items come back as Item objects in the world's listing order, which expected lists such
		// as "gold, then dagger" depend on.
		for (ItemEntity item : mob.field_70170_p.func_217357_a(ItemEntity.class, around(mob)))
			drops.add(item.func_92059_d().func_77973_b());
		return drops;
	}

	/** In the spawn list of each named biome once, with the entry, and of no other; its spawn placement. */
	private static void spawns(EntityType<?> type, PlacementType placement, String entry, String... biomes) {
		// The spawn placement registered for the type must match as well, for example IN_WATER for
		// the turtle.
		assertEquals(placement, EntitySpawnPlacementRegistry.func_209344_a(type));
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			List<String> found = new ArrayList<>();
			for (EntityClassification group : EntityClassification.values())
				for (Biome.SpawnListEntry spawn : biome.func_76747_a(group))
					if (spawn.field_200702_b == type)
						found.add(group + " " + spawn.field_76292_a + " " + spawn.field_76301_c + "-" + spawn.field_76299_d);
			String name = biome.getRegistryName().func_110623_a();
			// Every biome is checked separately: named biomes must hold exactly the one entry and
			// all others none, so a null entry with no names means the mob spawns nowhere.
			assertEquals(Arrays.asList(biomes).contains(name) ? Collections.singletonList(entry) : Collections.emptyList(), found, name);
		}
	}

	/** With a player 3 blocks off as its attack target, one tick takes the mob the step nearer the player's eyes. */
	private static void chases(MobEntity mob, double step) {
		PlayerEntity player = new PlayerEntity(mob.field_70170_p);
		// The player stands 3 blocks east at the mob's height and is never added to the world; it
		// serves only as the attack target.
		player.func_70107_b(mob.func_226277_ct_() + 3, mob.func_226278_cu_(), mob.func_226281_cx_());
		mob.func_70624_b(player);
		Vec3d eyes = player.func_174824_e(1);
		double before = distance(mob, eyes);
		mob.func_70071_h_();
		// The distance must shrink by exactly the step within 1e-6: 0.3 for the witherlings and
		// 1.5 × 0.4 = 0.6 for the flying scarab.
		assertEquals(before - step, distance(mob, eyes), 1e-6);
	}

	private static double distance(Entity entity, Vec3d to) {
		// Straight-line distance from the entity's position to the point.
		double dx = entity.func_226277_ct_() - to.field_72450_a, dy = entity.func_226278_cu_() - to.field_72448_b, dz = entity.func_226281_cx_() - to.field_72449_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/** A player bumping into the mob removes it and puts one mob of the other kind in its place. */
	private static void replacedOnCollision(MobEntity mob, Class<? extends Entity> replacement) {
		World world = mob.field_70170_p;
		// The player is fresh and never added to the world; the mob must be dead straight after
		// the call.
		mob.func_70100_b_(new PlayerEntity(world));
		assertFalse(mob.func_70089_S());
		// Looks around the mob's last position for the replacement class, and exactly one must be
		// there.
		List<? extends Entity> found = world.func_217357_a(replacement, around(mob));
		assertEquals(1, found.size());
		// The replacement's x equals the mob's x truncated to an int, so a mob at 0.5 gives 0.0.
		assertEquals((int) mob.func_226277_ct_(), found.get(0).func_226277_ct_());
	}

	/**
	 * The renderer its factory builds: its model, its texture and the glow texture its layer asks for (or
	 * none); returns the model after func_225597_a_ with limb swing 0, swing amount 0.5, age 7 and a head
	 * yaw of one radian.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static EntityModel renders(MobEntity mob, Class<?> model, String texture, String glow) {
		// Uses the factory for mob.func_200600_R() and, unlike rendered's isInstance, requires the
		// exact model class rather than a subclass.
		LivingRenderer renderer = (LivingRenderer) RenderingRegistry.getRenderFactory(mob.func_200600_R()).createRenderFor(new EntityRendererManager());
		assertSame(model, renderer.func_217764_d().getClass());
		// Texture names are given relative to sullys_mod:textures/.
		assertEquals("sullys_mod:textures/" + texture, renderer.func_110775_a(mob).toString());
		List<String> glows = new ArrayList<>();
		// Runs every layer, not just the first, and records the texture of each RenderType asked
		// for; the list must be empty or hold only the one glow.
		for (Object layer : renderer.getLayers())
			((LayerRenderer) layer).func_225628_a_(new MatrixStack(), type -> {
				glows.add(type.getTexture().toString());
				return new IVertexBuilder() {
				};
			}, 0, mob, 0, 0, 0, 0, 0, 0);
		assertEquals(glow == null ? Collections.emptyList() : Collections.singletonList("sullys_mod:textures/" + glow), glows);
		EntityModel built = renderer.func_217764_d();
		// 57.295776 degrees is one radian (180 / π), which is why the Head yaw checks expect
		// exactly 1F.
		built.func_225597_a_(mob, 0F, 0.5F, 7F, 57.295776F, 0F);
		return built;
	}

	private static ModelRenderer part(Object model, String name) throws ReflectiveOperationException {
		// Reads a private part by name from the model's own class; a wrong name throws
		// NoSuchFieldException, which callers let through as a test error.
		Field field = model.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (ModelRenderer) field.get(model);
	}

	private static Item item(Block block) {
		// The item form of a block, used for drops that are blocks.
		return block.func_199767_j();
	}

	@Test
	void alligatorSnappingTurtle() throws Exception {
		MobEntity mob = spawn(AlligatorSnappingTurtleEntity.entity);
		attributes(mob, 0.1, 30, 1.5, 6);
		assertEquals("1 LeapAtTargetGoal, 4 MeleeAttackGoal, 6 LookRandomlyGoal", goals(mob.field_70714_bg));
		assertEquals("2 NearestAttackableTargetGoal<PlayerEntity>, 3 NearestAttackableTargetGoal<AnimalEntity>, 5 HurtByTargetGoal", goals(mob.field_70715_bh));
		// Two drops in this order, the block item first; drowning is the only refused source.
		assertEquals(Arrays.asList(item(Blocks.field_203198_aQ), Items.field_203183_eM), hurtAndKill(mob, DamageSource.field_76369_e));
		// Weight 10, exactly one per spawn, swamp only, with in-water placement.
		spawns(AlligatorSnappingTurtleEntity.entity, PlacementType.IN_WATER, "WATER_CREATURE 10 1-1", "swamp");
		Object model = renders(mob, AlligatorSnappingTurtleEntity.ModelSnappingTurtle.class, "snappingturtle.png", null);
		assertEquals(-0.5F, part(model, "LeftFrontPaw").field_78795_f, 1e-6);
		assertEquals(0.5F, part(model, "Tail").field_78796_g, 1e-6);
		assertEquals(-0.5F, part(model, "LeftBackPaw").field_78795_f, 1e-6);
	}

	@Test
	void angryWitherling() {
		MobEntity mob = spawn(AngryWitherEntity.entity);
		attributes(mob, 0.3, 40, 0, 3);
		assertEquals("1 RangedAttackGoal, 4 Goal, 6 RandomWalkingGoal, 7 WaterAvoidingRandomWalkingGoal, 8 LookRandomlyGoal", goals(mob.field_70714_bg));
		assertEquals("1 NearestAttackableTargetGoal<PlayerEntity>, 2 NearestAttackableTargetGoal<AmbientEntity>, 3 NearestAttackableTargetGoal<AnimalEntity>, 5 HurtByTargetGoal",
				goals(mob.field_70715_bh));
		// One tick toward a target 3 blocks away moves it its full 0.3 speed.
		chases(mob, 0.3);
		// Refuses field_76379_h and drowning, and drops a single block item.
		assertEquals(Collections.singletonList(item(Blocks.field_222388_bz)), hurtAndKill(mob, DamageSource.field_76379_h, DamageSource.field_76369_e));
		// A null entry with no biome names means no biome lists it.
		spawns(AngryWitherEntity.entity, PlacementType.NO_RESTRICTIONS, null);
		renders(mob, AngryWitherEntity.ModelMiniWither.class, "miniwitherdefencestate.png", null);
	}

	@Test
	void armedGoblin() throws Exception {
		MobEntity mob = spawn(ArmedGoblinEntity.entity);
		attributes(mob, 0.3, 20, 0.7, 4);
		// Spawns holding the golden dagger in its main hand, before any spawn finalizing.
		assertSame(GoldenDaggerItem.block, mob.func_184614_ca().func_77973_b());
		assertEquals("5 MeleeAttackGoal, 7 BreakDoorGoal, 8 MoveTowardsVillageGoal, 9 FollowMobGoal, 10 LookAtGoal, 11 RandomWalkingGoal, 12 LookRandomlyGoal, 13 SwimGoal",
				goals(mob.field_70714_bg));
		assertEquals("1 NearestAttackableTargetGoal<PlayerEntity>, 2 NearestAttackableTargetGoal<VillagerEntity>, 3 NearestAttackableTargetGoal<MimicEntity$CustomEntity>, "
				+ "4 NearestAttackableTargetGoal<AnimalEntity>, 6 HurtByTargetGoal", goals(mob.field_70715_bh));
		// The initial spawn puts a dwarven helmet on the head when its Math.random() draw is under 0.25.
		World world = mob.field_70170_p;
		List<Item> heads = new ArrayList<>();
		// Each pass builds a goblin without adding it to the world and finalizes its spawn,
		// stopping once both a helmet and an empty head have been seen; missing the helmet in all
		// 300 passes at 0.25 each has a probability of 0.75^300, below 1e-30.
		for (int i = 0; i < 300 && !(heads.contains(DwarvenhelmetItem.helmet) && heads.contains(Items.field_190931_a)); i++) {
			MobEntity goblin = (MobEntity) ArmedGoblinEntity.entity.func_200721_a(world);
			goblin.func_213386_a(world, world.func_175649_E(new BlockPos(0, 64, 0)), SpawnReason.NATURAL, null, null);
			Item head = goblin.func_184582_a(EquipmentSlotType.HEAD).func_77973_b();
			// Any other head item fails at once, and the message names it.
			assertTrue(head == DwarvenhelmetItem.helmet || head == Items.field_190931_a, head.toString());
			heads.add(head);
		}
		assertTrue(heads.contains(DwarvenhelmetItem.helmet) && heads.contains(Items.field_190931_a));
		// Cactus is refused; the drops are the field_151074_bl item, then the dagger it held.
		assertEquals(Arrays.asList(Items.field_151074_bl, GoldenDaggerItem.block), hurtAndKill(mob, DamageSource.field_76367_g));
		spawns(ArmedGoblinEntity.entity, PlacementType.NO_RESTRICTIONS, null);
		Object model = renders(mob, ArmedGoblinEntity.ModelArmedGoblin.class, "armedgoblin.png", null);
		assertEquals(-0.5F, part(model, "LeftLeg").field_78795_f, 1e-6);
		assertEquals(-0.5F, part(model, "Dagger").field_78796_g, 1e-6);
		assertEquals(1F, part(model, "Head").field_78796_g, 1e-6);
	}

	@Test
	void witherling() {
		MobEntity mob = spawn(BabyWitherEntity.entity);
		attributes(mob, 0.3, 20, 0, 3);
		// The priority-1 "Goal" is an anonymous Goal subclass, and HurtByTarget is the only target
		// goal.
		assertEquals("1 Goal, 3 RandomWalkingGoal, 4 WaterAvoidingRandomWalkingGoal, 5 LookRandomlyGoal", goals(mob.field_70714_bg));
		assertEquals("2 HurtByTargetGoal", goals(mob.field_70715_bh));
		chases(mob, 0.3);
		// The collision uses up the first witherling and leaves one angry witherling in its place,
		// so the drops are tested on a fresh one.
		replacedOnCollision(mob, AngryWitherEntity.CustomEntity.class);
		MobEntity other = spawn(BabyWitherEntity.entity);
		assertEquals(Collections.singletonList(Items.field_196183_dw), hurtAndKill(other, DamageSource.field_76379_h, DamageSource.field_76369_e));
		spawns(BabyWitherEntity.entity, PlacementType.ON_GROUND, "MONSTER 3 1-2", "nether");
		assertEquals(180, DungeonHooks.dungeonMobs.get(BabyWitherEntity.entity));
		renders(other, BabyWitherEntity.ModelMiniWither.class, "miniwithernormalstate.png", null);
	}

	/** The birds: no goals of their own, no damage filter, no drops; the wings swing on field_78808_h. */
	private static void bird(EntityType<?> type, Class<?> model, String texture, String entry, String... biomes) throws Exception {
		// Shared by the three bird tests: the same 0.3/10/0/3 attributes, no goals and no drops;
		// only the type, model, texture and spawn entry differ.
		MobEntity mob = spawn(type);
		attributes(mob, 0.3, 10, 0, 3);
		// Joining both strings checks in one assertion that both selectors are empty.
		assertEquals("", goals(mob.field_70714_bg) + goals(mob.field_70715_bh));
		assertEquals(Collections.emptyList(), hurtAndKill(mob));
		spawns(type, PlacementType.ON_GROUND, entry, biomes);
		Object built = renders(mob, model, texture, null);
		// With a swing amount of 0.5, the wings end at ∓0.5 on field_78808_h and the head at one
		// radian of yaw.
		assertEquals(-0.5F, part(built, "LeftWing").field_78808_h, 1e-6);
		assertEquals(0.5F, part(built, "RightWing").field_78808_h, 1e-6);
		assertEquals(1F, part(built, "Head").field_78796_g, 1e-6);
	}

	@Test
	void bird() throws Exception {
		bird(BirdEntity.entity, BirdEntity.ModelredBird.class, "bird.png", "CREATURE 6 1-4", "plains", "forest", "dark_forest");
	}

	@Test
	void bird2() throws Exception {
		bird(Bird2Entity.entity, Bird2Entity.ModelBird.class, "bird2.png", "CREATURE 4 1-3", "forest", "plains");
	}

	@Test
	void bird3() throws Exception {
		bird(Bird3Entity.entity, Bird3Entity.ModelBird.class, "bird3.png", "CREATURE 6 1-4", "plains");
	}

	@Test
	void flyingScarab() throws Exception {
		MobEntity mob = spawn(FlyingScarabEntity.entity);
		attributes(mob, 0.4, 20, 0, 3);
		assertEquals("1 Goal, 5 RandomWalkingGoal, 6 WaterAvoidingRandomWalkingGoal, 7 LookRandomlyGoal, 8 SwimGoal", goals(mob.field_70714_bg));
		assertEquals("2 NearestAttackableTargetGoal<PlayerEntity>, 3 NearestAttackableTargetGoal<AnimalEntity>, 4 HurtByTargetGoal", goals(mob.field_70715_bh));
		// Its step is 1.5 times its 0.4 speed, 0.6 per tick.
		chases(mob, 1.5 * 0.4);
		assertEquals(Collections.singletonList(FlyingScarabEyeItem.block), hurtAndKill(mob, DamageSource.field_76367_g));
		spawns(FlyingScarabEntity.entity, PlacementType.ON_GROUND, "MONSTER 4 1-4", "desert");
		// The base texture has a glow layer, and the wings sit at ±1 on field_78808_h.
		Object model = renders(mob, FlyingScarabEntity.Modelscarabflying.class, "flyingscarab.png", "flyingscarab_-_glow.png");
		assertEquals(1F, part(model, "LeftWing").field_78808_h, 1e-6);
		assertEquals(-1F, part(model, "RightWing").field_78808_h, 1e-6);
	}

	@Test
	void flyingScarab2() throws Exception {
		MobEntity mob = spawn(Flyingscarab2Entity.entity);
		attributes(mob, 0.3, 10, 0, 3);
		assertEquals("3 MeleeAttackGoal, 5 RandomWalkingGoal, 6 FollowMobGoal, 7 WaterAvoidingRandomWalkingGoal, 8 LookRandomlyGoal, 9 SwimGoal", goals(mob.field_70714_bg));
		assertEquals("1 NearestAttackableTargetGoal<PlayerEntity>, 2 NearestAttackableTargetGoal<AnimalEntity>, 4 HurtByTargetGoal", goals(mob.field_70715_bh));
		// The collision turns this walker into a flying scarab.
		replacedOnCollision(mob, FlyingScarabEntity.CustomEntity.class);
		MobEntity other = spawn(Flyingscarab2Entity.entity);
		assertEquals(Collections.singletonList(FlyingScarabEyeItem.block), hurtAndKill(other, DamageSource.field_76367_g));
		spawns(Flyingscarab2Entity.entity, PlacementType.ON_GROUND, "MONSTER 5 1-8", "desert");
		assertEquals(180, DungeonHooks.dungeonMobs.get(Flyingscarab2Entity.entity));
		// Shares the flying scarab's texture and glow.
		Object model = renders(other, Flyingscarab2Entity.Modelscarab.class, "flyingscarab.png", "flyingscarab_-_glow.png");
		assertEquals(-0.5F, part(model, "LeftBackLeg").field_78796_g, 1e-6);
		assertEquals(0.5F, part(model, "LeftFrontLeg").field_78796_g, 1e-6);
	}

	@Test
	void frog() throws Exception {
		MobEntity mob = spawn(FrogEntity.entity);
		attributes(mob, 0.3, 8, 0, 3);
		assertEquals("1 AvoidEntityGoal, 3 RandomWalkingGoal, 4 LookRandomlyGoal, 5 SwimGoal", goals(mob.field_70714_bg));
		assertEquals("2 HurtByTargetGoal", goals(mob.field_70715_bh));
		assertEquals(Collections.singletonList(FriedFrogLegsOnaStickItem.block), hurtAndKill(mob, DamageSource.field_76369_e));
		spawns(FrogEntity.entity, PlacementType.ON_GROUND, "CREATURE 8 1-4", "swamp");
		// func_90011_a with a second frog must return a frog CustomEntity.
		assertTrue(((FrogEntity.CustomEntity) mob).func_90011_a((FrogEntity.CustomEntity) spawn(FrogEntity.entity)) instanceof FrogEntity.CustomEntity);
		Object model = renders(mob, FrogEntity.ModelFrog.class, "frog.png", null);
		assertEquals(-0.5F, part(model, "Leftfronleg").field_78795_f, 1e-6);
		assertEquals(0.5F, part(model, "LeftbackLeg").field_78795_f, 1e-6);
	}

	@Test
	void ghostPirate() throws Exception {
		MobEntity mob = spawn(GhostPirateEntity.entity);
		attributes(mob, 0.3, 14, 0, 3);
		assertEquals("3 MeleeAttackGoal, 4 RandomWalkingGoal, 5 RandomWalkingGoal, 6 RandomSwimmingGoal, 8 LookRandomlyGoal, 9 RestrictSunGoal", goals(mob.field_70714_bg));
		assertEquals("1 NearestAttackableTargetGoal<VillagerEntity>, 2 NearestAttackableTargetGoal<PlayerEntity>, 7 HurtByTargetGoal", goals(mob.field_70715_bh));
		// Four refused sources, and no drops.
		assertEquals(Collections.emptyList(),
				hurtAndKill(mob, DamageSource.field_76379_h, DamageSource.field_76367_g, DamageSource.field_76369_e, DamageSource.field_180137_b));
		spawns(GhostPirateEntity.entity, PlacementType.NO_RESTRICTIONS, null);
		// The base texture is empty.png, and the one layer asks for ghostpirate.png.
		Object model = renders(mob, GhostPirateEntity.ModelGhostPirate.class, "empty.png", "ghostpirate.png");
		assertEquals(1F, part(model, "Head").field_78796_g, 1e-6);
	}

	@Test
	void goblinBrewer() throws Exception {
		MobEntity mob = spawn(GoblinBrewerEntity.entity);
		attributes(mob, 0.25, 12, 0.8, 2);
		assertEquals("6 MeleeAttackGoal, 7 BreakDoorGoal, 8 MoveTowardsVillageGoal, 9 LookAtGoal, 10 RandomWalkingGoal, 11 FollowMobGoal, 12 LookRandomlyGoal, 13 SwimGoal",
				goals(mob.field_70714_bg));
		assertEquals("1 NearestAttackableTargetGoal<PlayerEntity>, 2 HurtByTargetGoal, 3 NearestAttackableTargetGoal<VillagerEntity>, "
				+ "4 NearestAttackableTargetGoal<MimicEntity$CustomEntity>, 5 NearestAttackableTargetGoal<AnimalEntity>", goals(mob.field_70715_bh));
		// No field_76428_l effect before the hits; afterwards the dead mob carries it with
		// duration 60 and amplifier 1, so one of the hits applied it.
		assertFalse(mob.func_70644_a(Effects.field_76428_l));
		// No sources are refused, so every hit lands; the single drop is field_151150_bK.
		assertEquals(Collections.singletonList(Items.field_151150_bK), hurtAndKill(mob));
		EffectInstance regeneration = mob.func_70660_b(Effects.field_76428_l);
		assertEquals(60, regeneration.func_76459_b());
		assertEquals(1, regeneration.func_76458_c());
		spawns(GoblinBrewerEntity.entity, PlacementType.NO_RESTRICTIONS, null);
		Object model = renders(mob, GoblinBrewerEntity.ModelGoblinPotionThrower.class, "goblinpotionthrower.png", null);
		assertEquals(-0.5F, part(model, "LeftLeg").field_78795_f, 1e-6);
		assertEquals(-0.5F, part(model, "RightArm").field_78795_f, 1e-6);
	}
}
