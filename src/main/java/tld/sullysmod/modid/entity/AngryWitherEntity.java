/*
 * Registers a flying hostile mob type and, on the client, its renderer and hand-built model.
 * initElements builds the entity type and adds it to the shared elements list. registerModels
 * receives events because the constructor subscribes this object to the mod event bus, and it
 * binds that same static type to a renderer that uses ModelMiniWither and one fixed texture.
 * CustomEntity supplies the behaviour: target and movement goals, a flying move controller and
 * navigator, fixed attributes, sounds, a drop on death, immunity to fall and drowning damage, and
 * ranged attacks handed to TinywitherItem.shoot.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AmbientEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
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
import tld.sullysmod.modid.item.TinywitherItem;

@SullysModModElements.ModElement.Tag
public class AngryWitherEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements runs. The packet constructor and registerModels both read it,
	 * so they depend on that call having happened first.
	 */
	public static EntityType entity = null;

	public AngryWitherEntity(SullysModModElements instance) {
		super(instance, 7);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive the model registry event.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Builds a monster-classified type with a 0.6 by 1.8 hitbox, a tracking range of 64 and an
		// update interval of 3. The client factory points at the packet constructor, so copies
		// spawned on the client get the same static type.
		entity = (EntityType) EntityType.Builder.<AngryWitherEntity.CustomEntity>func_220322_a(AngryWitherEntity.CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(AngryWitherEntity.CustomEntity::new).func_220320_c().func_220321_a(0.6f, 1.8f).func_206830_a("angry_witherling")
				.setRegistryName("angry_witherling");
		// The type is supplied through a lambda, so a reader of the list sees the value assigned
		// just above, not the null held before.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Each renderer draws a new ModelMiniWither with a shadow radius of 0.5 and returns the
		// same texture for every entity.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new AngryWitherEntity.ModelMiniWither(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/miniwitherdefencestate.png");
				}
			};
		});
	}

	public static class CustomEntity extends MonsterEntity implements IRangedAttackMob {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Ignores the packet and reuses the static type, so it relies on initElements having
			// set entity.
			this(entity, world);
		}

		public CustomEntity(EntityType<AngryWitherEntity.CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 6;
			func_94061_f(false);
			func_110163_bv();
			// Replaces the ground move controller and navigator with flying ones, so move targets
			// with a different height are reached by flight rather than by walking.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Target priorities put players first, then ambient mobs, then animals; a lower number
			// wins.
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, AmbientEntity.class, false, false));
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, AnimalEntity.class, false, false));
			// Charge goal: it starts only when there is a target and the move controller is idle.
			// It keeps running while the controller is moving and the target is alive. On start it
			// flies toward the target's eye position.
			this.field_70714_bg.func_75776_a(4, new Goal() {
				{
					this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}

				public boolean func_75250_a() {
					if (CustomEntity.this.func_70638_az() != null && !CustomEntity.this.func_70605_aq().func_75640_a()) {
						return true;
					} else {
						return false;
					}
				}

				public boolean func_75253_b() {
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null && CustomEntity.this.func_70638_az().func_70089_S();
				}

				public void func_75249_e() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					Vec3d vec3d = livingentity.func_174824_e(1);
					CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
				}

				public void func_75246_d() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					// Overlapping hitboxes trigger a melee hit. Otherwise, within 4 blocks
					// (squared distance below 16) it re-aims at the target's eyes; at 5 blocks
					// (25) it keeps its last heading.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ())) {
						CustomEntity.this.func_70652_k(livingentity);
					} else {
						double distanceSq = CustomEntity.this.func_70068_e(livingentity);
						if (distanceSq < 16) {
							Vec3d vec3d = livingentity.func_174824_e(1);
							CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
						}
					}
				}
			});
			// Retaliates against whatever hurt it. Passing its own class lets nearby mobs of the
			// same class join in.
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this, new Class[0]).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 0.7, 20) {
				@Override
				protected Vec3d func_190864_f() {
					// Picks a wander point up to 16 blocks away on each axis, vertical included.
					// For example, nextFloat 0.75 gives 0.75*2-1 = 0.5, so the offset is 8 blocks.
					// The range is [-16, 16).
					Random random = CustomEntity.this.func_70681_au();
					double dir_x = CustomEntity.this.func_226277_ct_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_y = CustomEntity.this.func_226278_cu_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_z = CustomEntity.this.func_226281_cx_() + ((random.nextFloat() * 2 - 1) * 16);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
			// Ranged attack at priority 1, moving at speed 1.25 and firing every 20 ticks within
			// 10 blocks.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			// Marks the mob as undead for attribute-based damage and effects.
			return CreatureAttribute.field_223223_b_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returning false keeps it from despawning however far away players are.
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// Adds exactly one block item after the default drops.
			this.func_199701_a_(new ItemStack(Blocks.field_222388_bz, (int) (1)));
		}

		@Override
		public SoundEvent func_184639_G() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up by name in the registry each time it is played.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:babywitherhurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:babywitherdeath"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Fall and drowning damage are rejected before the default handling runs.
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76369_e) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			// Sets move speed 0.3, health 40 and armor 0 if those attributes exist. Attack damage
			// and flying speed are registered first if missing, because the set calls after them
			// would fail on a null attribute.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		@Override
		public void func_82196_d(LivingEntity target, float distanceFactor) {
			// The distance factor is ignored; aiming and the projectile come entirely from
			// TinywitherItem.shoot.
			TinywitherItem.shoot(this, target);
		}

		/**
		 * Left empty so no fall distance builds up while flying, which pairs with the fall damage
		 * rules above.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			// Ignores the argument and always passes true, so gravity stays off whatever a caller
			// asks for.
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Re-applies no-gravity on every living tick after the default update.
			this.func_189654_d(true);
		}
	}

	/**
	 * Static two-part model. Head and Body are root parts, and each other part is a child that
	 * moves and renders with its parent. The texture is 44 by 20 pixels.
	 */
	public static class ModelMiniWither extends EntityModel<Entity> {
		private final ModelRenderer Head;
		private final ModelRenderer bone3;
		private final ModelRenderer Body;
		private final ModelRenderer bone;
		private final ModelRenderer bone2;

		public ModelMiniWither() {
			field_78090_t = 44;
			field_78089_u = 20;
			Head = new ModelRenderer(this);
			Head.func_78793_a(-1.0F, 12.0F, 1.0F);
			// Angles are in radians: -0.0873 is about 5 degrees, 0.1745 about 10 and 0.4363 about
			// 25.
			setRotationAngle(Head, 0.0F, 0.0F, -0.0873F);
			Head.func_78784_a(0, 0).func_228303_a_(-3.0535F, -5.8714F, -4.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(1.9503F, -0.9585F, 1.0F);
			Head.func_78792_a(bone3);
			setRotationAngle(bone3, 0.0F, -0.1745F, 0.1745F);
			bone3.func_78784_a(24, 0).func_228303_a_(-0.4524F, -2.8083F, -3.9892F, 5.0F, 5.0F, 5.0F, 0.0F, false);
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 13.0F, 0.0F);
			setRotationAngle(Body, 0.1745F, 0.0F, 0.0F);
			Body.func_78784_a(0, 12).func_228303_a_(-1.0F, -0.8112F, 0.1585F, 2.0F, 6.0F, 2.0F, 0.0F, false);
			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.func_78792_a(bone);
			setRotationAngle(bone, 0.4363F, 0.0F, 0.0F);
			bone.func_78784_a(8, 12).func_228303_a_(-1.0F, 4.847F, -1.804F, 2.0F, 4.0F, 2.0F, 0.0F, false);
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 0.0152F, 0.1736F);
			Body.func_78792_a(bone2);
			setRotationAngle(bone2, 0.1745F, 0.0F, 0.0F);
			bone2.func_78784_a(14, 16).func_228303_a_(-3.0F, 0.9544F, -0.5209F, 6.0F, 2.0F, 2.0F, 0.0F, false);
			// Two bars share the same texture offset, so both show the same pixels.
			bone2.func_78784_a(14, 16).func_228303_a_(-3.0F, 5.241F, 0.7541F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		}

		@Override
		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only the root parts are drawn, and their children come along with them. The colour
			// and alpha arguments are not used.
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the rotation fields directly in radians; the model constructor sets the fixed
		 * tilt of each part through this.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
