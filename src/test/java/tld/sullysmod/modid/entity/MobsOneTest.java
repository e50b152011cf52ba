package tld.sullysmod.modid.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntitySpawnPlacementRegistry.PlacementType;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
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

/** Twelve of the mobs, each from its registered type in a stand-in world and through its renderer factory. */
class MobsOneTest {
	static {
		TestGame.MOD.getClass(); // the mod is loaded before the element's type fields are read
	}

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
			String name = (goal.getClass().isAnonymousClass() ? goal.getClass().getSuperclass() : goal.getClass()).getSimpleName();
			if (goal instanceof NearestAttackableTargetGoal) {
				String target = ((NearestAttackableTargetGoal<?>) goal).field_75307_b.getName();
				name += "<" + target.substring(target.lastIndexOf('.') + 1) + ">";
			}
			names.add(entry.func_220771_h() + " " + name);
		}
		return names.toString();
	}

	private static AxisAlignedBB around(Entity entity) {
		double x = entity.func_226277_ct_(), y = entity.func_226278_cu_(), z = entity.func_226281_cx_();
		return new AxisAlignedBB(x - 2, y - 2, z - 2, x + 2, y + 3, z + 2);
	}

	/**
	 * The sources refused leave health as is, a generic hit is taken, a big one kills; returns the items
	 * then lying around it.
	 */
	private static List<Item> hurtAndKill(MobEntity mob, DamageSource... refused) {
		float max = mob.func_110138_aP();
		for (DamageSource source : refused)
			assertFalse(mob.func_70097_a(source, 5), source.field_76373_n);
		assertEquals(max, mob.func_110143_aJ());
		assertTrue(mob.func_70097_a(DamageSource.field_76377_j, 1));
		assertEquals(max - 1, mob.func_110143_aJ());
		mob.func_70097_a(DamageSource.field_76377_j, 1000);
		assertFalse(mob.func_70089_S());
		List<Item> drops = new ArrayList<>();
		for (ItemEntity item : mob.field_70170_p.func_217357_a(ItemEntity.class, around(mob)))
			drops.add(item.func_92059_d().func_77973_b());
		return drops;
	}

	/** In the spawn list of each named biome once, with the entry, and of no other; its spawn placement. */
	private static void spawns(EntityType<?> type, PlacementType placement, String entry, String... biomes) {
		assertEquals(placement, EntitySpawnPlacementRegistry.func_209344_a(type));
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			List<String> found = new ArrayList<>();
			for (EntityClassification group : EntityClassification.values())
				for (Biome.SpawnListEntry spawn : biome.func_76747_a(group))
					if (spawn.field_200702_b == type)
						found.add(group + " " + spawn.field_76292_a + " " + spawn.field_76301_c + "-" + spawn.field_76299_d);
			String name = biome.getRegistryName().func_110623_a();
			assertEquals(Arrays.asList(biomes).contains(name) ? Collections.singletonList(entry) : Collections.emptyList(), found, name);
		}
	}

	/** With a player 3 blocks off as its attack target, one tick takes the mob the step nearer the player's eyes. */
	private static void chases(MobEntity mob, double step) {
		PlayerEntity player = new PlayerEntity(mob.field_70170_p);
		player.func_70107_b(mob.func_226277_ct_() + 3, mob.func_226278_cu_(), mob.func_226281_cx_());
		mob.func_70624_b(player);
		Vec3d eyes = player.func_174824_e(1);
		double before = distance(mob, eyes);
		mob.func_70071_h_();
		assertEquals(before - step, distance(mob, eyes), 1e-6);
	}

	private static double distance(Entity entity, Vec3d to) {
		double dx = entity.func_226277_ct_() - to.field_72450_a, dy = entity.func_226278_cu_() - to.field_72448_b, dz = entity.func_226281_cx_() - to.field_72449_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/** A player bumping into the mob removes it and puts one mob of the other kind in its place. */
	private static void replacedOnCollision(MobEntity mob, Class<? extends Entity> replacement) {
		World world = mob.field_70170_p;
		mob.func_70100_b_(new PlayerEntity(world));
		assertFalse(mob.func_70089_S());
		List<? extends Entity> found = world.func_217357_a(replacement, around(mob));
		assertEquals(1, found.size());
		assertEquals((int) mob.func_226277_ct_(), found.get(0).func_226277_ct_());
	}

	/**
	 * The renderer its factory builds: its model, its texture and the glow texture its layer asks for (or
	 * none); returns the model after func_225597_a_ with limb swing 0, swing amount 0.5, age 7 and a head
	 * yaw of one radian.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static EntityModel renders(MobEntity mob, Class<?> model, String texture, String glow) {
		LivingRenderer renderer = (LivingRenderer) RenderingRegistry.getRenderFactory(mob.func_200600_R()).createRenderFor(new EntityRendererManager());
		assertSame(model, renderer.func_217764_d().getClass());
		assertEquals("sullys_mod:textures/" + texture, renderer.func_110775_a(mob).toString());
		List<String> glows = new ArrayList<>();
		for (Object layer : renderer.getLayers())
			((LayerRenderer) layer).func_225628_a_(new MatrixStack(), type -> {
				glows.add(type.getTexture().toString());
				return new IVertexBuilder() {
				};
			}, 0, mob, 0, 0, 0, 0, 0, 0);
		assertEquals(glow == null ? Collections.emptyList() : Collections.singletonList("sullys_mod:textures/" + glow), glows);
		EntityModel built = renderer.func_217764_d();
		built.func_225597_a_(mob, 0F, 0.5F, 7F, 57.295776F, 0F);
		return built;
	}

	private static ModelRenderer part(Object model, String name) throws ReflectiveOperationException {
		Field field = model.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (ModelRenderer) field.get(model);
	}

	private static Item item(Block block) {
		return block.func_199767_j();
	}

	@Test
	void alligatorSnappingTurtle() throws Exception {
		MobEntity mob = spawn(AlligatorSnappingTurtleEntity.entity);
		attributes(mob, 0.1, 30, 1.5, 6);
		assertEquals("1 LeapAtTargetGoal, 4 MeleeAttackGoal, 6 LookRandomlyGoal", goals(mob.field_70714_bg));
		assertEquals("2 NearestAttackableTargetGoal<PlayerEntity>, 3 NearestAttackableTargetGoal<AnimalEntity>, 5 HurtByTargetGoal", goals(mob.field_70715_bh));
		assertEquals(Arrays.asList(item(Blocks.field_203198_aQ), Items.field_203183_eM), hurtAndKill(mob, DamageSource.field_76369_e));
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
		chases(mob, 0.3);
		assertEquals(Collections.singletonList(item(Blocks.field_222388_bz)), hurtAndKill(mob, DamageSource.field_76379_h, DamageSource.field_76369_e));
		spawns(AngryWitherEntity.entity, PlacementType.NO_RESTRICTIONS, null);
		renders(mob, AngryWitherEntity.ModelMiniWither.class, "miniwitherdefencestate.png", null);
	}

	@Test
	void armedGoblin() throws Exception {
		MobEntity mob = spawn(ArmedGoblinEntity.entity);
		attributes(mob, 0.3, 20, 0.7, 4);
		assertSame(GoldenDaggerItem.block, mob.func_184614_ca().func_77973_b());
		assertEquals("5 MeleeAttackGoal, 7 BreakDoorGoal, 8 MoveTowardsVillageGoal, 9 FollowMobGoal, 10 LookAtGoal, 11 RandomWalkingGoal, 12 LookRandomlyGoal, 13 SwimGoal",
				goals(mob.field_70714_bg));
		assertEquals("1 NearestAttackableTargetGoal<PlayerEntity>, 2 NearestAttackableTargetGoal<VillagerEntity>, 3 NearestAttackableTargetGoal<MimicEntity$CustomEntity>, "
				+ "4 NearestAttackableTargetGoal<AnimalEntity>, 6 HurtByTargetGoal", goals(mob.field_70715_bh));
		// The initial spawn puts a dwarven helmet on the head when its Math.random() draw is under 0.25.
		World world = mob.field_70170_p;
		List<Item> heads = new ArrayList<>();
		for (int i = 0; i < 300 && !(heads.contains(DwarvenhelmetItem.helmet) && heads.contains(Items.field_190931_a)); i++) {
			MobEntity goblin = (MobEntity) ArmedGoblinEntity.entity.func_200721_a(world);
			goblin.func_213386_a(world, world.func_175649_E(new BlockPos(0, 64, 0)), SpawnReason.NATURAL, null, null);
			Item head = goblin.func_184582_a(EquipmentSlotType.HEAD).func_77973_b();
			assertTrue(head == DwarvenhelmetItem.helmet || head == Items.field_190931_a, head.toString());
			heads.add(head);
		}
		assertTrue(heads.contains(DwarvenhelmetItem.helmet) && heads.contains(Items.field_190931_a));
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
		assertEquals("1 Goal, 3 RandomWalkingGoal, 4 WaterAvoidingRandomWalkingGoal, 5 LookRandomlyGoal", goals(mob.field_70714_bg));
		assertEquals("2 HurtByTargetGoal", goals(mob.field_70715_bh));
		chases(mob, 0.3);
		replacedOnCollision(mob, AngryWitherEntity.CustomEntity.class);
		MobEntity other = spawn(BabyWitherEntity.entity);
		assertEquals(Collections.singletonList(Items.field_196183_dw), hurtAndKill(other, DamageSource.field_76379_h, DamageSource.field_76369_e));
		spawns(BabyWitherEntity.entity, PlacementType.ON_GROUND, "MONSTER 3 1-2", "nether");
		assertEquals(180, DungeonHooks.dungeonMobs.get(BabyWitherEntity.entity));
		renders(other, BabyWitherEntity.ModelMiniWither.class, "miniwithernormalstate.png", null);
	}

	/** The birds: no goals of their own, no damage filter, no drops; the wings swing on field_78808_h. */
	private static void bird(EntityType<?> type, Class<?> model, String texture, String entry, String... biomes) throws Exception {
		MobEntity mob = spawn(type);
		attributes(mob, 0.3, 10, 0, 3);
		assertEquals("", goals(mob.field_70714_bg) + goals(mob.field_70715_bh));
		assertEquals(Collections.emptyList(), hurtAndKill(mob));
		spawns(type, PlacementType.ON_GROUND, entry, biomes);
		Object built = renders(mob, model, texture, null);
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
		chases(mob, 1.5 * 0.4);
		assertEquals(Collections.singletonList(FlyingScarabEyeItem.block), hurtAndKill(mob, DamageSource.field_76367_g));
		spawns(FlyingScarabEntity.entity, PlacementType.ON_GROUND, "MONSTER 4 1-4", "desert");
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
		replacedOnCollision(mob, FlyingScarabEntity.CustomEntity.class);
		MobEntity other = spawn(Flyingscarab2Entity.entity);
		assertEquals(Collections.singletonList(FlyingScarabEyeItem.block), hurtAndKill(other, DamageSource.field_76367_g));
		spawns(Flyingscarab2Entity.entity, PlacementType.ON_GROUND, "MONSTER 5 1-8", "desert");
		assertEquals(180, DungeonHooks.dungeonMobs.get(Flyingscarab2Entity.entity));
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
		assertEquals(Collections.emptyList(),
				hurtAndKill(mob, DamageSource.field_76379_h, DamageSource.field_76367_g, DamageSource.field_76369_e, DamageSource.field_180137_b));
		spawns(GhostPirateEntity.entity, PlacementType.NO_RESTRICTIONS, null);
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
		assertFalse(mob.func_70644_a(Effects.field_76428_l));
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
