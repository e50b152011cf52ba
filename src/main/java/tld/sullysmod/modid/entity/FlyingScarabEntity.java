/*
 * Defines a hostile flying beetle mob that spawns in the desert, along with its server-side
 * behaviour, renderer and model. The constructor registers the element on the mod event bus so
 * that registerModels runs on the client. initElements builds the EntityType into the static
 * entity field and queues it for registration. init later reads that same field to add desert
 * spawns, so it depends on initElements having run first. CustomEntity extends the spider,
 * switches to flying movement and navigation, stays gravity-free every tick and adds a charge
 * goal; Modelscarabflying supplies the geometry that the renderer and its glow layer draw.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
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
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.item.FlyingScarabEyeItem;

@SullysModModElements.ModElement.Tag
public class FlyingScarabEntity extends SullysModModElements.ModElement {
	/**
	 * Written once by initElements and then read by init, the renderer factory and the packet
	 * constructor; it stays null until initElements has run.
	 */
	public static EntityType entity = null;
	public FlyingScarabEntity(SullysModModElements instance) {
		super(instance, 31);
		// The bus registration is what delivers ModelRegistryEvent to registerModels; without it
		// no renderer would ever be bound to the entity.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The type uses a monster classification, tracking range 64 and update interval 3, and the
		// client factory routes through the packet constructor. The hitbox is 0.9 wide and 1.8
		// tall, and both the builder id and the registry name are "flying_scarab".
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.9f, 1.8f)
				.func_206830_a("flying_scarab").setRegistryName("flying_scarab");
		// The supplier delays reading entity until the registry pulls it, which is after the
		// assignment above.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Each registered biome is checked, and only the one whose key equals the
		// default-namespace "desert" gets a spawn entry; every other biome hits continue.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("desert")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Monster spawn entry with weight 4 and group size 1 to 4.
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 4, 1, 4));
		}
		// Spawns are placed on the ground at the motion-blocking-no-leaves height and filtered by
		// the standard monster spawn check.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The factory builds one MobRenderer per render manager, with shadow radius 0.5; the
		// instance initializer below adds the glow layer.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelscarabflying(), 0.5f) {
				{
					// full-bright glow layer drawn over the base texture
					this.func_177094_a(new LayerRenderer(this) {
						@Override
						public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, Entity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
							// The glow layer draws the model a second time with its own texture,
							// using the renderer's shared model so the head and wing poses match
							// the base pass.
							IVertexBuilder ivertexbuilder = bufferIn.getBuffer(RenderType.func_228652_i_(new ResourceLocation("sullys_mod:textures/flyingscarab_-_glow.png")));
							// All four colour factors are 1, so the glow texture is not tinted.
							this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
						}
					});
				}

				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					// Every scarab uses this one base texture.
					return new ResourceLocation("sullys_mod:textures/flyingscarab.png");
				}
			};
		});
	}

	public static class CustomEntity extends SpiderEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side construction delegates with the static entity, so it needs initElements
			// to have assigned that field first.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// No experience is dropped, and AI stays enabled.
			field_70728_aV = 0;
			func_94061_f(false);
			// Replacing the spider's ground controller and navigator lets move targets and paths
			// include height, which the charge and wander goals below depend on.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		protected void func_184651_r() {
			// The spider's own goals are added first, and the goals below are added on top of
			// them.
			super.func_184651_r();
			// Priority 1 charge goal; the MOVE flag keeps lower-priority movement goals from
			// running at the same time.
			this.field_70714_bg.func_75776_a(1, new Goal() {
				{
					this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}

				public boolean func_75250_a() {
					// Starts only when there is a target and the movement controller has no move
					// pending, so it does not override a flight already under way.
					return CustomEntity.this.func_70638_az() != null && !CustomEntity.this.func_70605_aq().func_75640_a();
				}

				public boolean func_75253_b() {
					// Keeps running while a move is still pending and the target exists and is
					// alive; once the move finishes, the goal stops and can start again with a
					// fresh aim.
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null && CustomEntity.this.func_70638_az().func_70089_S();
				}

				public void func_75249_e() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					Vec3d vec3d = livingentity.func_174824_e(1);
					// Flies toward the target's eye position at speed multiplier 1.5.
					CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1.5);
				}

				public void func_75246_d() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					// Overlapping bounding boxes trigger a melee hit. Otherwise the scarab re-aims
					// only within 4 blocks (squared distance under 16): at 3 blocks (9) it tracks
					// the target's eyes, but at 5 blocks (25) it keeps the destination set at
					// start.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ()))
						CustomEntity.this.func_70652_k(livingentity);
					else {
						double distanceSq = CustomEntity.this.func_70068_e(livingentity);
						if (distanceSq < 16) {
							Vec3d vec3d = livingentity.func_174824_e(1);
							CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1.5);
						}
					}
				}
			});
			// Players are targeted without needing sight, while animals need line of sight and
			// come lower in priority.
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, AnimalEntity.class, true, false));
			// Retaliates against whatever hurts it, passing its own class to the goal.
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
			// Wander goal with speed 2 and interval 20. The override picks a point up to 16 blocks
			// away on every axis, height included; for example, a random float of 0.75 gives
			// (0.75*2-1)*16 = 8 blocks of offset.
			this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 2, 20) {
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					double dir_x = CustomEntity.this.func_226277_ct_() + (double) ((random.nextFloat() * 2 - 1) * 16);
					double dir_y = CustomEntity.this.func_226278_cu_() + (double) ((random.nextFloat() * 2 - 1) * 16);
					double dir_z = CustomEntity.this.func_226281_cx_() + (double) ((random.nextFloat() * 2 - 1) * 16);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			// A second wander goal at speed 1 comes into play when the higher-priority one is not
			// running.
			this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(8, new SwimGoal(this));
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}
		
		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn)
		{
			super.func_213333_a(source, looting, recentlyHitIn);
			// After the normal drops, a single FlyingScarabEyeItem stack of size 1 is added each
			// time this runs.
			this.func_199701_a_(new ItemStack(FlyingScarabEyeItem.block, (int) (1)));
		}

		@Override
		public SoundEvent func_184639_G() {
			// The sound is looked up in the registry by id on every call; hurt and death sounds
			// below work the same way.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:scarabambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource damageSource) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:scarabhurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:scarabdeath"));
		}
		
		/**
		 * Sounds play at full volume.
		 */
		protected float func_70599_aP() {
			return 1.0f;
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// This one damage source is rejected by identity; every other source goes through the
			// spider's normal handling.
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			// The speed, health and armour values are set only when the attribute exists. Attack
			// damage and flying speed are registered first when missing, which is why their
			// setters can run without a null guard.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4);
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			// Any argument is ignored and the scarab is always forced to be gravity-free.
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// This reapplies no-gravity on every living tick, so nothing that runs during the tick
			// can leave gravity switched on.
			this.func_189654_d(true);
		}
	}

	/**
	 * Twelve independent parts on a 128 by 128 texture; none is attached to another, so each has
	 * its own pivot.
	 */
	public static class Modelscarabflying extends EntityModel<Entity> {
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

		public Modelscarabflying() {
			field_78090_t = 128;
			field_78089_u = 128;
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 9.0F, 0.0F);
			// An angle of -0.5236 radians (about π/6) tilts the body roughly 30 degrees nose-up
			// around its pivot.
			setRotationAngle(Body, -0.5236F, 0.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-5.0F, -2.019F, -7.5642F, 10.0F, 5.0F, 15.0F, 0.0F, false);
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 6.0F, -7.0F);
			// This head pitch is overwritten on every animation call by func_225597_a_, so it only
			// affects the model before the first pose update.
			setRotationAngle(Head, 0.2618F, 0.0F, 0.0F);
			Head.func_78784_a(0, 39).func_228303_a_(-3.0F, -1.9659F, -3.7412F, 6.0F, 4.0F, 4.0F, 0.0F, false);
			Head.func_78784_a(2, 2).func_228303_a_(-2.0F, -4.9659F, -2.7412F, 1.0F, 3.0F, 0.0F, 0.0F, false);
			Head.func_78784_a(0, 0).func_228303_a_(1.0F, -4.9659F, -2.7412F, 1.0F, 3.0F, 0.0F, 0.0F, false);
			RightWingShell = new ModelRenderer(this);
			RightWingShell.func_78793_a(-2.0F, 4.0F, -8.0F);
			setRotationAngle(RightWingShell, 0.6981F, -0.4363F, -0.4363F);
			RightWingShell.func_78784_a(26, 26).func_228303_a_(-3.8184F, -2.9855F, 0.1658F, 6.0F, 5.0F, 14.0F, 0.0F, false);
			LeftWingShell = new ModelRenderer(this);
			LeftWingShell.func_78793_a(2.0F, 4.0F, -8.0F);
			setRotationAngle(LeftWingShell, 0.6981F, 0.4363F, 0.4363F);
			LeftWingShell.func_78784_a(0, 20).func_228303_a_(-2.1816F, -2.9855F, 0.1658F, 6.0F, 5.0F, 14.0F, 0.0F, false);
			RightBackLeg = new ModelRenderer(this);
			RightBackLeg.func_78793_a(-5.0F, 15.0F, 3.0F);
			setRotationAngle(RightBackLeg, -0.5236F, 0.6109F, -1.3963F);
			RightBackLeg.func_78784_a(26, 23).func_228303_a_(-8.0F, -1.0F, -1.0F, 9.0F, 1.0F, 2.0F, 0.0F, false);
			LeftBackLeg = new ModelRenderer(this);
			LeftBackLeg.func_78793_a(5.0F, 15.0F, 3.0F);
			setRotationAngle(LeftBackLeg, -0.5236F, -0.6109F, 1.3963F);
			LeftBackLeg.func_78784_a(26, 20).func_228303_a_(-1.0F, -1.0F, -1.0F, 9.0F, 1.0F, 2.0F, 0.0F, false);
			RightMiddleLeg = new ModelRenderer(this);
			RightMiddleLeg.func_78793_a(-4.0F, 11.0F, -1.0F);
			setRotationAngle(RightMiddleLeg, -0.0873F, 0.0F, -0.9599F);
			RightMiddleLeg.func_78784_a(46, 23).func_228303_a_(-7.0F, 0.0F, -1.0F, 7.0F, 1.0F, 1.0F, 0.0F, false);
			LeftMiddleLeg = new ModelRenderer(this);
			LeftMiddleLeg.func_78793_a(4.0F, 11.0F, -1.0F);
			setRotationAngle(LeftMiddleLeg, -0.0873F, 0.0F, 0.9599F);
			LeftMiddleLeg.func_78784_a(46, 20).func_228303_a_(0.0F, 0.0F, -1.0F, 7.0F, 1.0F, 1.0F, 0.0F, false);
			RightFrontLeg = new ModelRenderer(this);
			RightFrontLeg.func_78793_a(-4.0F, 9.0F, -5.0F);
			setRotationAngle(RightFrontLeg, 0.3491F, -0.3491F, -1.2217F);
			RightFrontLeg.func_78784_a(36, 45).func_228303_a_(-7.0F, 0.0F, -1.0F, 7.0F, 1.0F, 1.0F, 0.0F, false);
			LeftFrontLeg = new ModelRenderer(this);
			LeftFrontLeg.func_78793_a(4.0F, 9.0F, -5.0F);
			setRotationAngle(LeftFrontLeg, 0.3491F, 0.3491F, 1.2217F);
			LeftFrontLeg.func_78784_a(20, 45).func_228303_a_(0.0F, 0.0F, -1.0F, 7.0F, 1.0F, 1.0F, 0.0F, false);
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-2.0F, 3.0F, -6.0F);
			setRotationAngle(RightWing, -0.0873F, -0.5236F, -0.0873F);
			RightWing.func_78784_a(32, 0).func_228303_a_(-4.0F, 0.0F, 0.0F, 6.0F, 0.0F, 15.0F, 0.0F, false);
			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(2.0F, 3.0F, -6.0F);
			setRotationAngle(LeftWing, -0.0873F, 0.5236F, 0.0873F);
			LeftWing.func_78784_a(20, 0).func_228303_a_(-2.0F, 0.0F, 0.0F, 6.0F, 0.0F, 15.0F, 0.0F, false);
		}

		/**
		 * Each part renders in a fixed order; the red, green, blue and alpha arguments are not
		 * passed on, so parts render with their default colour.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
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
		 * Angles are in radians and replace, rather than add to, the part's previous rotation.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by 180/π (about 57.3) turns degrees into radians, so a head yaw of 45
			// becomes about 0.785.
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);

			// The wings roll in opposite directions on the cosine of limbSwing*5, scaled by
			// 2*limbSwingAmount; with an amount of 0.5 and a cosine of 1, the left wing gets 1.0
			// and the right gets -1.0, and both stay at 0 when the scarab is not moving.
			this.LeftWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 5.0F) * 2.0F * limbSwingAmount;
			this.RightWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 5.0F) * -2.0F * limbSwingAmount;
		}
	}
}
