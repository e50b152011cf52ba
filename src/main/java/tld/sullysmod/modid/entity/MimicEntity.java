/*
 * Defines a hostile mob: the outer element builds and registers its EntityType and a client
 * renderer, and nests the entity class and its box model. The static entity field links these
 * parts. initElements fills it, and the registration supplier, the renderer registration and the
 * packet constructor read it, so initElements must run before any of them. CustomEntity sets
 * goals, attributes, hit filtering by DamageSource, an extra drop and a death hook that passes its
 * position and world to MimicEntityDiesProcedure. ModelMimic supplies the geometry and leg
 * animation that the renderer draws.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.procedures.MimicEntityDiesProcedure;

@SullysModModElements.ModElement.Tag
public class MimicEntity extends SullysModModElements.ModElement {
	/**
	 * Null until initElements runs; every later reader depends on that order.
	 */
	public static EntityType entity = null;
	public MimicEntity(SullysModModElements instance) {
		super(instance, 9);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// be called.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Builds a MONSTER-class type whose factory and client factory are both CustomEntity
		// constructors, with tracking range 64 and update interval 3, named "mimic".
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.2f, 1.2f))
						.func_206830_a("mimic").setRegistryName("mimic");
		// The lambda reads the static field when it is called, not when it is added, so it sees
		// the built type.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Each renderer gets its own ModelMimic and uses one fixed texture for every mimic.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelMimic(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("sullys_mod:textures/mimic.png");
					}
				});
	}
	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client copies take the type from the static field rather than the packet, so that
			// field must already be set.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 4;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			// Parent goals are added first, then these are added on top.
			super.func_184651_r();
			// Lower numbers win in Minecraft's goal selectors, so melee (1) outranks leaping (6)
			// and wandering (7).
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0, true));
			// Target candidates are tried in order: players (2), then ArmedGoblinEntity (3), then
			// GoblinEntity (4), then whatever hurt it (5).
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(3,
					new NearestAttackableTargetGoal(this, ArmedGoblinEntity.CustomEntity.class, false, false));
			this.field_70715_bh.func_75776_a(4,
					new NearestAttackableTargetGoal(this, GoblinEntity.CustomEntity.class, false, false));
			this.field_70715_bh.func_75776_a(5,
					(new HurtByTargetGoal(this, new Class[0])).func_220794_a(new Class[] {this.getClass()}));
			this.field_70714_bg.func_75776_a(6, new LeapAtTargetGoal(this, 0.5F));
			this.field_70714_bg.func_75776_a(7, new RandomWalkingGoal(this, 0.8));
		}
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public double func_70042_X() {
			// Adds 0.2 to the parent's value, whatever that is.
			return super.func_70042_X() + 0.2;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// One extra stack of a single item after the parent's drops, ignoring looting and
			// recentlyHitIn.
			func_199701_a_(new ItemStack(Items.field_151045_i, (int) (1)));
		}

		public SoundEvent func_184639_G() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.hit"));
		}

		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chest.open"));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Four cases return false before the parent is reached: hits carried by an ArrowEntity
			// or PotionEntity, and two specific DamageSource constants compared by identity. Every
			// other source goes to the parent.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			super.func_70645_a(source);
			// The (int) cast truncates toward zero, so a position of -3.7 becomes -3, not -4.
			int x = (int) this.func_226277_ct_();
			int y = (int) this.func_226278_cu_();
			int z = (int) this.func_226281_cx_();
			Entity entity = this;
			Entity sourceentity = source.func_76346_g();
			{
				// The procedure receives its inputs only through these string keys.
				java.util.HashMap<String, Object> $_dependencies = new java.util.HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				MimicEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The first three attributes are set only if the parent already registered them.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(66);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// This attribute is added when absent, so the get on the next line cannot be null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5);
		}
	}

	/**
	 * Body is the root of a chain: Face2 is its child, face is Face2's child and bone is face's
	 * child. Drawing or rotating body therefore carries all three. The four legs are separate
	 * roots.
	 */
	public static class ModelMimic extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer Face2;
		private final ModelRenderer face;
		private final ModelRenderer bone;
		private final ModelRenderer RightFrontLeg;
		private final ModelRenderer RightBackLeg;
		private final ModelRenderer LeftBackLeg;
		private final ModelRenderer LeftFrontLeg;

		public ModelMimic() {
			field_78090_t = 64;
			field_78089_u = 64;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 15.0F, 0.0F);
			// With its pivot at y 15, the box spans y -3 to 7 relative to it, which is 12 to 22 in
			// model space, and x and z from -7 to 7.
			body.func_78784_a(0, 19).func_228303_a_(-7.0F, -3.0F, -7.0F, 14.0F, 10.0F, 14.0F, 0.0F, false);

			Face2 = new ModelRenderer(this);
			// Face2 has no box. It is a pivot at the body's back edge (z 7), and its tilt is
			// passed down to face and bone.
			Face2.func_78793_a(0.0F, -2.0F, 7.0F);
			body.func_78792_a(Face2);
			setRotationAngle(Face2, -0.3491F, 0.0F, 0.0F);

			face = new ModelRenderer(this);
			face.func_78793_a(0.0F, 0.0F, 0.0F);
			Face2.func_78792_a(face);
			// Measured from Face2's pivot at body z 7, the box's z -14 to 0 covers body z -7 to 7,
			// matching the 14-wide body footprint.
			face.func_78784_a(0, 0).func_228303_a_(-7.0F, -5.0F, -14.0F, 14.0F, 5.0F, 14.0F, 0.0F, false);

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 0.9544F, -6.4791F);
			face.func_78792_a(bone);
			bone.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.9544F, -8.5209F, 2.0F, 4.0F, 1.0F, 0.0F, false);

			RightFrontLeg = new ModelRenderer(this);
			RightFrontLeg.func_78793_a(-7.0F, 18.0F, -4.0F);
			// The front legs are 7 tall from pivot y 18 and reach 18 - 1 + 7 = 24. The back legs
			// are 5 tall from y 20 and reach 20 - 1 + 5 = 24, so all four feet end at the same
			// level.
			RightFrontLeg.func_78784_a(6, 5).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

			RightBackLeg = new ModelRenderer(this);
			RightBackLeg.func_78793_a(-7.0F, 20.0F, 5.0F);
			RightBackLeg.func_78784_a(6, 5).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);

			LeftBackLeg = new ModelRenderer(this);
			LeftBackLeg.func_78793_a(7.0F, 20.0F, 5.0F);
			LeftBackLeg.func_78784_a(6, 5).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);

			LeftFrontLeg = new ModelRenderer(this);
			LeftFrontLeg.func_78793_a(7.0F, 18.0F, -4.0F);
			LeftFrontLeg.func_78784_a(6, 5).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only the five roots are drawn, and the children come in through body. The red,
			// green, blue and alpha arguments are not passed to any part.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightFrontLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftBackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftFrontLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// All legs use the same MathHelper value of limbSwing times limbSwingAmount. Front
			// legs take it positive and back legs negative. For example, a value of 0.5 with an
			// amount of 0.4 gives 0.2 to the front legs and -0.2 to the back legs. An amount of 0
			// leaves all legs at 0.
			LeftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			RightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
			RightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			LeftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		}
	}
}
