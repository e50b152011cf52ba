/*
 * Defines a hostile spider-based mob that spawns in the desert, together with its spawn egg, spawn
 * and dungeon registration, model and client renderer. The constructor hooks the element onto the
 * mod event bus. initElements then builds the EntityType into the static entity field and queues
 * it and the egg for registration. Common setup adds the desert spawn entry, the placement rule
 * and the dungeon entry, and the client model event binds a renderer that draws Modelscarab and
 * then redraws it through GlowingLayer. Every later step, including the packet constructor of
 * CustomEntity, reads the static entity, so initElements must run before any of them.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowMobGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.item.ScarabEyeItem;

/**
 * Ties the entity type, its behaviour, its geometry and its renderer together in one mod element.
 */
@SullysModModElements.ModElement.Tag
public class ScarabEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements runs; the spawn egg, spawn rules, renderer and packet
	 * constructor all read it afterwards.
	 */
	public static EntityType entity = null;
	public ScarabEntity(SullysModModElements instance) {
		super(instance, 30);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Both the server factory and the custom client factory point at CustomEntity
		// constructors, so either side builds the same class; the velocity, tracking range and
		// interval settings control how the entity is synced to clients.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 0.9f).func_206830_a("scarab")
				.setRegistryName("scarab");
		// Suppliers defer the lookup, so the registry receives whatever entity holds when it asks,
		// not the value at this moment.
		elements.entities.add(() -> entity);
		// Each call of this supplier reads entity and builds a new SpawnEggItem that shares the
		// registry name "scarab" with the entity.
		elements.items.add(() -> new SpawnEggItem(entity, -12432274, -10027162, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("scarab"));
	}

	/**
	 * Runs in common setup, after the entity type has been built, and wires world spawning and
	 * dungeon spawners to it.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Scans every registered biome, but only one key can pass the test below.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// A ResourceLocation without a namespace defaults to "minecraft", so only the vanilla
			// desert matches.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("desert")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// SpawnListEntry takes a weight and a minimum and maximum group size, here weight 5
			// and groups of 1 to 8, in the MONSTER list.
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 5, 1, 8));
		}
		// Ground placement on the MOTION_BLOCKING_NO_LEAVES heightmap, with the standard monster
		// spawn check as the predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
		// Adds the mob to the weighted pool used by dungeon spawners, with weight 180.
		DungeonHooks.addDungeonMob(entity, 180);
	}

	/**
	 * Client only, so the dedicated server never loads the rendering classes referenced here.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The factory runs once per render manager and builds an anonymous MobRenderer with a 0.5
		// shadow size.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelscarab(), 0.5f) {
					{
						// The instance initializer attaches the glow layer as soon as the renderer
						// exists, so it is drawn after the base model every frame.
						this.func_177094_a(new GlowingLayer(this));
					}
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// Every instance uses the same texture, whichever entity is passed.
						return new ResourceLocation("sullys_mod:textures/scarab.png");
					}
				});
	}
	/**
	 * Extends SpiderEntity, so it keeps the spider's own behaviour and only overrides the goals,
	 * drops, sounds, damage handling and attributes below.
	 */
	public static class CustomEntity extends SpiderEntity {	
		/**
		 * Client spawn packets carry no type, so this constructor uses the static entity and
		 * depends on initElements having run.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}
	
		/**
		 * super adds the spider's own goals first; the ones below are added to the same two
		 * selectors, where a lower number means higher priority.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Priorities 1, 2 and 4 go to one selector and 3 and 5 to 10 to the other, so the two
			// sets rank independently.
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, AnimalEntity.class, true, false));
			this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2, true));
			// The setter call excludes this class from retaliation, so scarabs do not turn on each
			// other when hurt.
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(5, new LeapAtTargetGoal(this, 0.5f));
			this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(7, new FollowMobGoal(this, 1, 10, 5));
			this.field_70714_bg.func_75776_a(8, new WaterAvoidingRandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(9, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(10, new SwimGoal(this));
		}
	
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}
	
		/**
		 * super produces the normal drops first; one ScarabEyeItem.block is then dropped on every
		 * death, whatever the looting level or hit state.
		 */
		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			this.func_199701_a_(new ItemStack(ScarabEyeItem.block, (int) (1)));
		}
	
		/**
		 * The three sound getters look the event up by id on each call instead of holding a
		 * reference.
		 */
		@Override
		public net.minecraft.util.SoundEvent func_184639_G() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("sullys_mod:scarabambient"));
		}
	
		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("sullys_mod:scarabhurt"));
		}
	
		@Override
		public net.minecraft.util.SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("sullys_mod:scarabdeath"));
		}
	
		@Override
		protected float func_70599_aP() {
			return 1;
		}
	
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// This one damage source is refused before the superclass handling is reached; every
			// other source is passed through unchanged.
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}
	
		/**
		 * Each attribute is only written when the lookup finds it, so a missing attribute is
		 * skipped instead of causing a null dereference.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// The last attribute is registered when it is absent, so the unconditional call after
			// it always finds an instance to set to 3.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
	}
	/**
	 * Geometry for the scarab: twelve parts, each with its own pivot, rest rotation and box, drawn
	 * directly with no parent and child links.
	 */
	public static class Modelscarab extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightWingShell;
		private final ModelRenderer LeftWingShell;
		private final ModelRenderer RightBackLeg;
		private final ModelRenderer LeftBackLeg;
		private final ModelRenderer RightMiddleLeg;
		private final ModelRenderer LeftMiddleLeg;
		private final ModelRenderer RightFrontLeg;
		private final ModelRenderer LeftFrontLeg;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
	
		/**
		 * For every part a pivot is set, then a rest rotation, then a texture offset and a box;
		 * rotations are in radians, for example 0.0873 is about 5 degrees and 0.5236 is 30
		 * degrees.
		 */
		public Modelscarab() {
			field_78090_t = 128;
			field_78089_u = 128;
	
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 24.0F, 0.0F);
			// A slight -5 degree pitch on the body; the head pitches the other way by 15 degrees
			// (0.2618).
			setRotationAngle(Body, -0.0873F, 0.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-5.0F, -7.9962F, -8.0872F, 10.0F, 5.0F, 15.0F, 0.0F, false);
	
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 18.0F, -8.0F);
			setRotationAngle(Head, 0.2618F, 0.0F, 0.0F);
			Head.func_78784_a(0, 39).func_228303_a_(-3.0F, -1.9659F, -3.7412F, 6.0F, 4.0F, 4.0F, 0.0F, false);
			Head.func_78784_a(2, 2).func_228303_a_(-2.0F, -4.9659F, -2.7412F, 1.0F, 3.0F, 0.0F, 0.0F, false);
			Head.func_78784_a(0, 0).func_228303_a_(1.0F, -4.9659F, -2.7412F, 1.0F, 3.0F, 0.0F, 0.0F, false);
	
			RightWingShell = new ModelRenderer(this);
			RightWingShell.func_78793_a(-3.0F, 18.0F, -8.0F);
			setRotationAngle(RightWingShell, 0.0873F, -0.0873F, -0.0873F);
			RightWingShell.func_78784_a(26, 26).func_228303_a_(-2.8259F, -2.9063F, 0.0717F, 6.0F, 5.0F, 14.0F, 0.0F, false);
	
			LeftWingShell = new ModelRenderer(this);
			LeftWingShell.func_78793_a(3.0F, 18.0F, -7.0F);
			setRotationAngle(LeftWingShell, 0.0873F, 0.0873F, 0.0873F);
			LeftWingShell.func_78784_a(0, 20).func_228303_a_(-3.0869F, -2.9931F, -0.9207F, 6.0F, 5.0F, 14.0F, 0.0F, false);
	
			RightBackLeg = new ModelRenderer(this);
			RightBackLeg.func_78793_a(-5.0F, 22.0F, 3.0F);
			setRotationAngle(RightBackLeg, -0.5236F, 0.6109F, -0.4363F);
			RightBackLeg.func_78784_a(26, 23).func_228303_a_(-7.6538F, -1.9061F, -1.2432F, 9.0F, 1.0F, 2.0F, 0.0F, false);
	
			LeftBackLeg = new ModelRenderer(this);
			LeftBackLeg.func_78793_a(5.0F, 22.0F, 3.0F);
			setRotationAngle(LeftBackLeg, -0.5236F, -0.6109F, 0.4363F);
			LeftBackLeg.func_78784_a(26, 20).func_228303_a_(-1.3462F, -1.9061F, -1.2432F, 9.0F, 1.0F, 2.0F, 0.0F, false);
	
			RightMiddleLeg = new ModelRenderer(this);
			RightMiddleLeg.func_78793_a(-4.0F, 21.0F, -1.0F);
			setRotationAngle(RightMiddleLeg, -0.0873F, 0.0F, -0.4363F);
			RightMiddleLeg.func_78784_a(46, 23).func_228303_a_(-6.5774F, -0.9029F, -1.079F, 7.0F, 1.0F, 1.0F, 0.0F, false);
	
			LeftMiddleLeg = new ModelRenderer(this);
			LeftMiddleLeg.func_78793_a(4.0F, 21.0F, -1.0F);
			setRotationAngle(LeftMiddleLeg, -0.0873F, 0.0F, 0.4363F);
			LeftMiddleLeg.func_78784_a(46, 20).func_228303_a_(-0.4226F, -0.9029F, -1.079F, 7.0F, 1.0F, 1.0F, 0.0F, false);
	
			RightFrontLeg = new ModelRenderer(this);
			RightFrontLeg.func_78793_a(-4.0F, 21.0F, -5.0F);
			setRotationAngle(RightFrontLeg, 0.3491F, -0.3491F, -0.4363F);
			RightFrontLeg.func_78784_a(36, 45).func_228303_a_(-6.6029F, -0.9011F, -0.8258F, 7.0F, 1.0F, 1.0F, 0.0F, false);
	
			LeftFrontLeg = new ModelRenderer(this);
			LeftFrontLeg.func_78793_a(4.0F, 21.0F, -5.0F);
			setRotationAngle(LeftFrontLeg, 0.3491F, 0.3491F, 0.4363F);
			LeftFrontLeg.func_78784_a(20, 45).func_228303_a_(-0.3971F, -0.9011F, -0.8258F, 7.0F, 1.0F, 1.0F, 0.0F, false);
	
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-2.0F, 16.0F, -6.0F);
			setRotationAngle(RightWing, -0.0873F, 0.0873F, -0.0873F);
			RightWing.func_78784_a(32, 0).func_228303_a_(-3.9131F, -0.9931F, -0.0793F, 6.0F, 0.0F, 15.0F, 0.0F, false);
	
			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(2.0F, 16.0F, -6.0F);
			setRotationAngle(LeftWing, -0.0873F, -0.0873F, 0.0873F);
			LeftWing.func_78784_a(20, 0).func_228303_a_(-2.0869F, -0.9931F, -0.0793F, 6.0F, 0.0F, 15.0F, 0.0F, false);
		}
	
		/**
		 * Draws each part with the same transform, light and overlay.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightWingShell.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftWingShell.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftBackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightMiddleLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftMiddleLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightFrontLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftFrontLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightWing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftWing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	
		/**
		 * Writes the three rotation fields of the part as x, y and z.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

	
		/**
		 * Leg swing: all six legs use the same oscillating value,
		 * MathHelper.func_76134_b(limbSwing) times limbSwingAmount, with the sign alternating
		 * back, middle, front along each side and mirrored across, so when limbSwingAmount is 0
		 * every leg yaw is 0.
		 */
		@Override
		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// These writes replace the y rest rotations that the constructor gave the six legs,
			// and the head's x and y, every time the method runs.
			this.LeftBackLeg.field_78796_g = (-1F * MathHelper.func_76134_b(limbSwing * 1F) * limbSwingAmount);
			// degrees to radians
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.RightFrontLeg.field_78796_g = (-1F * MathHelper.func_76134_b(limbSwing * 1F) * limbSwingAmount);
			// With the value at 1, RightBackLeg, LeftMiddleLeg and LeftFrontLeg turn to +1 while
			// the other three legs turn to -1.
			this.RightBackLeg.field_78796_g = (1F * MathHelper.func_76134_b(limbSwing * 1F) * limbSwingAmount);
			this.RightMiddleLeg.field_78796_g = (-1F * MathHelper.func_76134_b(limbSwing * 1F) * limbSwingAmount);
			this.LeftMiddleLeg.field_78796_g = (1F * MathHelper.func_76134_b(limbSwing * 1F) * limbSwingAmount);
			this.LeftFrontLeg.field_78796_g = (1F * MathHelper.func_76134_b(limbSwing * 1F) * limbSwingAmount);
		}
	}
	/**
	 * Redraws the parent renderer's model over the base pass, using a second texture and the
	 * render type built from it.
	 */
	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

		public GlowingLayer(IEntityRenderer<T, M> er) {
			super(er);
		}

		@Override
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn,
				T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Uses the model of the renderer this layer was built with, so it matches the base
			// pass pose, with white colour and full alpha.
			IVertexBuilder ivertexbuilder = bufferIn
					.getBuffer(RenderType.func_228652_i_(new ResourceLocation("sullys_mod:textures/scarab_-_glow.png")));
			// rendered at full brightness regardless of the surrounding light
			this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
}
