/*
 * Defines the hermit crab mob: its registration, spawning, behaviour, client model and renderer.
 * initElements builds the EntityType into the static entity field and queues suppliers for it and
 * its spawn egg. init then reads that field to add spawn entries to four warm and lukewarm ocean
 * biomes, so it must run after initElements. On the client, registerModels pairs the type with a
 * renderer that draws ModelHermit and then a glowing texture layer over it. CustomEntity supplies
 * the server-side AI, attributes, sounds, drops and damage rules.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.BreakDoorGoal;
import net.minecraft.entity.ai.goal.FollowMobGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveTowardsVillageGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RestrictSunGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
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
import tld.sullysmod.modid.item.HermitclawItem;
import tld.sullysmod.modid.procedures.HermitEntityDiesProcedure;

@SullysModModElements.ModElement.Tag public class HermitcrabEntity extends SullysModModElements.ModElement {
	/**
	 * Holds null until initElements runs; init, the renderer registration and CustomEntity's
	 * packet constructor all read it afterwards.
	 */
	public static EntityType entity = null;

	public HermitcrabEntity(SullysModModElements instance) {
		super(instance, 20);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// below receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override public void initElements() {
		// The client factory lets the client build the entity from a spawn packet through the
		// packet constructor of CustomEntity.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.WATER_CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f).func_206830_a("hermitcrab")
				.setRegistryName("hermitcrab");
		// These suppliers read the static field when they are called, so they see the type
		// assigned just above, not the null it started with.
		elements.entities.add(() -> entity);
		// The two int arguments are the egg's colours; the egg shares the registry name
		// "hermitcrab" with the entity type.
		elements.items.add(() -> new SpawnEggItem(entity, -97169, -5177359, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("hermitcrab"));
	}

	@Override public void init(FMLCommonSetupEvent event) {
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// A ResourceLocation with no namespace uses "minecraft", so these four checks match
			// only the vanilla warm_ocean, deep_warm_ocean, deep_lukewarm_ocean and lukewarm_ocean
			// biomes; any other key leaves biomeCriteria false.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("warm_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_warm_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_lukewarm_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("lukewarm_ocean")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Spawn entry arguments are weight 2 and group size 3 to 8.
			biome.func_76747_a(EntityClassification.WATER_CREATURE).add(new Biome.SpawnListEntry(entity, 2, 3, 8));
		}
		// Spawn placement is in water, and the spawn check is borrowed from SquidEntity.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				SquidEntity::func_223365_b);
	}

	@SubscribeEvent @OnlyIn(Dist.CLIENT) public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// Shadow size is 0.5; the instance initializer adds the glow layer so it is drawn
			// after the base model.
			return new MobRenderer(renderManager, new ModelHermit(), 0.5f) {
				{
					this.func_177094_a(new GlowingLayer<>(this));
				}

				// Returns the same texture for every entity instance.
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/hermit.png");
				}
			};
		});
	}
	/**
	 * Builds on IronGolemEntity, so the golem's own behaviour and goals are inherited before the
	 * overrides below change them.
	 */
	public static class CustomEntity extends IronGolemEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Spawn packets carry no type, so this constructor relies on the static entity field
			// already being set.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override protected void func_184651_r() {
			// Calling super first keeps the inherited goals; the ones added here join them. Lower
			// numbers win when goals compete, so targeting animals (1) and melee at 1.2 speed (2)
			// outrank wandering and looking.
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, AnimalEntity.class, false, false));
			this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(3, new FollowMobGoal(this, 1, 10, 5f));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
			// Retaliates against whatever hurt it, configured with this entity's own class.
			this.field_70715_bh.func_75776_a(5, (new HurtByTargetGoal(this)).func_220794_a(new Class[] { this.getClass() }));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(7, new RestrictSunGoal(this));
			this.field_70714_bg.func_75776_a(8, new MoveTowardsVillageGoal(this, 0.5));
			// The predicate returns true for every value it is given, so door breaking is never
			// restricted by it.
			this.field_70714_bg.func_75776_a(9, new BreakDoorGoal(this, e -> {
				return true;
			}));
		}

		public net.minecraft.entity.CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * Returns false for every distance to the nearest player.
		 */
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		/**
		 * The claw stack is dropped after the superclass drops, so it comes on top of them, one
		 * item per death.
		 */
		@Override protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			func_199701_a_(new ItemStack(HermitclawItem.block, (int) (1)));
		}

		@Override public SoundEvent func_184639_G() {
			// Each sound is looked up by id in the Forge registry on every call, so the ids must
			// match sounds registered under the sullys_mod namespace.
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:hermitambient"));
		}

		@Override public SoundEvent func_184601_bQ(DamageSource ds) {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:hermithurt"));
		}

		@Override public SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:hermitdeath"));
		}

		@Override protected float func_70599_aP() {
			return 1f;
		}

		/**
		 * Returning false skips the superclass entirely, so damage whose direct source is an
		 * ArrowEntity, and the two DamageSource constants below, do nothing; every other source
		 * goes to the superclass.
		 */
		@Override public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override public void func_70645_a(DamageSource source) {
			// The (int) casts truncate toward zero, so a position of -3.7 becomes -3, not -4; the
			// procedure gets those block values.
			super.func_70645_a(source);
			int x = (int) this.func_226277_ct_();
			int y = (int) this.func_226278_cu_();
			int z = (int) this.func_226281_cx_();
			Entity sourceentity = source.func_76346_g();
			Entity entity = this;
			{
				// The procedure reads its inputs from this map by key, so the names "x", "y", "z"
				// and "world" must stay as they are.
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				HermitEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}

		/**
		 * The three attributes above are set only if the superclass already created them. The last
		 * one is registered when missing, so the unconditional set on it has an instance to act
		 * on.
		 */
		@Override protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(33);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}
	/**
	 * Redraws the parent renderer's model with a second, glowing texture over the base pass.
	 */
	@OnlyIn(Dist.CLIENT) private static class GlowingLayer<T extends net.minecraft.entity.Entity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>>
			extends net.minecraft.client.renderer.entity.layers.LayerRenderer<T, M> {
		public GlowingLayer(net.minecraft.client.renderer.entity.IEntityRenderer<T, M> er) {
			super(er);
		}

		public void func_225628_a_(com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, net.minecraft.client.renderer.IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn,
				float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
			com.mojang.blaze3d.vertex.IVertexBuilder ivertexbuilder = bufferIn
					.getBuffer(net.minecraft.client.renderer.RenderType.func_228652_i_(new ResourceLocation("sullys_mod:textures/hermit_-_glow.png")));
			// Passes fixed packed light and full colour multipliers (1, 1, 1, 1), so the glow
			// texture's look does not depend on the light level where the entity stands.
			this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, net.minecraft.client.renderer.texture.OverlayTexture.field_229196_a_, 1, 1, 1, 1);
		}
	}

	/**
	 * Rotation fields hold radians: setRotationAngles converts degrees by dividing by 180/π. So
	 * 0.2618 is about 15°, 0.1745 about 10°, 1.0472 about 60°, 0.3491 about 20°, 0.4363 about 25°,
	 * 0.5236 about 30° and 0.0873 about 5°.
	 */
	public static class ModelHermit extends EntityModel<Entity> {
		private final ModelRenderer shell;
		private final ModelRenderer Body;
		private final ModelRenderer Leftleg1;
		private final ModelRenderer Leftleg2;
		private final ModelRenderer Leftleg3;
		private final ModelRenderer Rightleg1;
		private final ModelRenderer Rightleg2;
		private final ModelRenderer Rightleg3;
		private final ModelRenderer head;
		private final ModelRenderer Rightarm;
		private final ModelRenderer bone;
		private final ModelRenderer Leftarm;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;

		public ModelHermit() {
			// Every texture offset used below, up to 36 on either axis, lies inside these 64 by 64
			// values.
			field_78090_t = 64;
			field_78089_u = 64;

			shell = new ModelRenderer(this);
			shell.func_78793_a(0.0F, 15.0F, 1.0F);
			setRotationAngle(shell, 0.1745F, 0.0F, 0.0F);
			// The shell is tilted forward about 10° around x; the box is 12 units on each side.
			shell.func_78784_a(0, 0).func_228303_a_(-6.0F, -6.0341F, -5.7412F, 12.0F, 12.0F, 12.0F, 0.0F, false);

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 21.0F, -3.0F);
			Body.func_78784_a(0, 24).func_228303_a_(-3.0F, -1.0F, -3.0F, 6.0F, 2.0F, 9.0F, 0.0F, false);

			Leftleg1 = new ModelRenderer(this);
			Leftleg1.func_78793_a(2.0F, 22.0F, -4.0F);
			setRotationAngle(Leftleg1, 0.0F, 0.2618F, 0.2618F);
			// Left legs point toward +x and right legs mirror them toward -x with negated y and z
			// angles, for example 0.2618 versus -0.2618.
			Leftleg1.func_78784_a(36, 2).func_228303_a_(0.134F, -0.4824F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);

			Leftleg2 = new ModelRenderer(this);
			Leftleg2.func_78793_a(2.0F, 22.0F, -2.0F);
			setRotationAngle(Leftleg2, 0.0F, 0.0F, 0.2618F);
			Leftleg2.func_78784_a(32, 24).func_228303_a_(0.0681F, -0.4824F, 0.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);

			Leftleg3 = new ModelRenderer(this);
			Leftleg3.func_78793_a(2.0F, 22.0F, 1.0F);
			setRotationAngle(Leftleg3, 0.0F, -0.1745F, 0.2618F);
			Leftleg3.func_78784_a(0, 35).func_228303_a_(-0.0762F, -0.4824F, -0.6493F, 7.0F, 1.0F, 1.0F, 0.0F, false);

			Rightleg1 = new ModelRenderer(this);
			Rightleg1.func_78793_a(-2.0F, 22.0F, -4.0F);
			setRotationAngle(Rightleg1, 0.0F, -0.2618F, -0.2618F);
			Rightleg1.func_78784_a(36, 0).func_228303_a_(-6.134F, -0.4824F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);

			Rightleg2 = new ModelRenderer(this);
			Rightleg2.func_78793_a(-2.0F, 22.0F, -2.0F);
			setRotationAngle(Rightleg2, 0.0F, 0.0F, -0.2618F);
			Rightleg2.func_78784_a(21, 31).func_228303_a_(-8.0681F, -0.4824F, 0.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);

			Rightleg3 = new ModelRenderer(this);
			Rightleg3.func_78793_a(-2.0F, 22.0F, 1.0F);
			setRotationAngle(Rightleg3, 0.0F, 0.1745F, -0.2618F);
			Rightleg3.func_78784_a(32, 26).func_228303_a_(-6.9238F, -0.4824F, -0.6493F, 7.0F, 1.0F, 1.0F, 0.0F, false);

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 21.0F, -6.0F);
			head.func_78784_a(14, 35).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
			head.func_78784_a(2, 0).func_228303_a_(-2.0F, -4.0F, -2.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);
			head.func_78784_a(0, 0).func_228303_a_(1.0F, -4.0F, -2.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

			Rightarm = new ModelRenderer(this);
			Rightarm.func_78793_a(-3.0F, 21.0F, -6.0F);
			setRotationAngle(Rightarm, 0.0F, -1.0472F, -0.3491F);
			Rightarm.func_78784_a(28, 33).func_228303_a_(-4.7012F, -0.7183F, -0.5176F, 5.0F, 2.0F, 2.0F, 0.0F, false);

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.2988F, -1.7183F, -4.5176F);
			// bone is attached to Rightarm instead of being drawn on its own, so its pivot offsets
			// are relative to the arm and it moves with the arm's rotation.
			Rightarm.func_78792_a(bone);
			setRotationAngle(bone, 0.0F, 0.4363F, -0.5236F);
			bone.func_78784_a(21, 24).func_228303_a_(-9.5846F, -2.2235F, -1.4865F, 3.0F, 2.0F, 5.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-7.0F, -2.0F, -1.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);

			Leftarm = new ModelRenderer(this);
			Leftarm.func_78793_a(3.0F, 20.0F, -6.0F);
			setRotationAngle(Leftarm, 0.2618F, -0.4363F, 0.3491F);
			Leftarm.func_78784_a(0, 6).func_228303_a_(-0.6543F, -0.0609F, -4.346F, 2.0F, 1.0F, 4.0F, 0.0F, false);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(-0.6543F, 1.9391F, -1.346F);
			// bone3 and bone4 hang from Leftarm the same way bone hangs from Rightarm.
			Leftarm.func_78792_a(bone3);
			setRotationAngle(bone3, -0.0873F, -0.0873F, 0.0F);
			bone3.func_78784_a(0, 24).func_228303_a_(-1.0F, -2.0F, -5.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(-0.6543F, 1.9391F, -0.346F);
			Leftarm.func_78792_a(bone4);
			setRotationAngle(bone4, -0.1745F, 0.1745F, 0.0F);
			bone4.func_78784_a(36, 4).func_228303_a_(1.0F, -2.0F, -6.0F, 2.0F, 1.0F, 3.0F, 0.0F, false);
		}

		/**
		 * Only the eleven top-level parts are drawn here; bone, bone3 and bone4 are reached
		 * through the arms they are attached to.
		 */
		@Override public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			shell.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leftleg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leftleg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leftleg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Rightleg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Rightleg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Rightleg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Rightarm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leftarm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Each leg's yaw is its constructor angle plus a periodic term in limbSwing scaled by
			// limbSwingAmount. When limbSwingAmount is 0, Rightleg1 stays at -0.2618, the same as
			// its build pose.
			this.Rightleg1.field_78796_g = -0.2618F + MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
			// Head yaw and pitch arrive in degrees; for example, 90° divided by 180/π gives about
			// 1.5708 radians.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// The shell's roll uses a limbSwing rate of 0.2 and amplitude 0.2, so it sways slower
			// and less than the legs.
			this.shell.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.2f) * -0.2f * limbSwingAmount;
			// The middle legs have a base yaw of 0 and a factor of +1, while the front and back
			// legs use -1, so the middle pair swings against the others.
			this.Rightleg2.field_78796_g = MathHelper.func_76134_b(limbSwing * 1f) * 1f * limbSwingAmount;
			this.Rightleg3.field_78796_g = 0.1745F + MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
			this.Leftleg1.field_78796_g = 0.2618F + MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
			this.Leftleg2.field_78796_g = MathHelper.func_76134_b(limbSwing * 1f) * 1f * limbSwingAmount;
			this.Leftleg3.field_78796_g = -0.1745F + MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
		}
	}
}
