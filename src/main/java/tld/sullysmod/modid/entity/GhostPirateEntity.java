/*
 * Defines a hostile flying mob element, registering its entity type and spawn egg and, on the
 * client only, its renderer and model. initElements builds the type into the static entity field,
 * which the egg, the renderer and the packet constructor all read later, so it must run before any
 * of them. CustomEntity holds the AI, damage filtering and attributes, and keeps gravity off every
 * tick. ModelGhostPirate supplies the geometry. The renderer binds an empty base texture and lets
 * GlowingLayer draw the real texture on top.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.minecraft.block.BlockState;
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
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RestrictSunGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IWorldReader;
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

@SullysModModElements.ModElement.Tag
public class GhostPirateEntity extends SullysModModElements.ModElement {
	/**
	 * Null until initElements runs; every later reader depends on that order.
	 */
	public static EntityType entity = null;
	public GhostPirateEntity(SullysModModElements instance) {
		// The number 186 is passed to the superclass unchanged; its meaning lives in the
		// superclass.
		super(instance, 186);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The builder sets a 0.6 by 1.8 hitbox and a client factory, so entities spawned from
		// network packets go through the packet constructor.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.WATER_CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
						.setCustomClientFactory(CustomEntity::new).func_220320_c()
								.func_220321_a(0.6f, 1.8f).func_206830_a("ghost_pirate").setRegistryName("ghost_pirate"));
		// Registration uses suppliers, so the type and egg are read only when the registry
		// collects them, after entity has been assigned.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -6742404, -6972417, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("ghost_pirate"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Registered during model registration on the client. This reads entity, so it fails if
		// initElements has not run first.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelGhostPirate(), 0f) {
					{
						// The glowing layer is added in the renderer's instance initializer, so
						// every renderer built by this factory carries it.
						this.func_177094_a(new GlowingLayer(this));
					}

					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// The base pass binds an empty texture, which leaves the visible skin
						// entirely to GlowingLayer.
						return new ResourceLocation("sullys_mod:textures/empty.png");
					}
				});
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * Used by the client factory; it ignores the packet and rebuilds the entity from the
		 * shared static type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 1;
			func_94061_f(false);
			func_110163_bv();
			// Swapping in a flying move controller and path navigator lets path targets above the
			// ground be reached instead of being snapped to walkable blocks.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Targeting goals go on one selector and movement and attack goals on the other.
			// Within each selector a lower number means a higher priority, so villagers are chosen
			// over players.
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, VillagerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2D, true));
			// This wander goal, with speed 0.8 and chance 20, replaces the default target with a
			// random point in a 32-block cube around the mob.
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = func_70681_au();

					// Each axis adds (nextFloat*2-1)*16, a value in [-16, 16). For example,
					// nextFloat 0.75 gives (1.5-1)*16 = +8 blocks. Y is offset too, which only
					// works because the flying navigator allows vertical targets.
					double dir_x = func_226277_ct_() + (double)((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					double dir_y = func_226278_cu_() + (double)((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					double dir_z = func_226281_cx_() + (double)((random.nextFloat() * 2.0F - 1.0F) * 16.0F);

					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 1.0D));
			this.field_70714_bg.func_75776_a(6, new RandomSwimmingGoal(this, 1.0D, 40));
			// Retaliation calls for help, but the class passed is the one left out: its own runtime class.
			this.field_70715_bh.func_75776_a(7, (new HurtByTargetGoal(this)).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(9, new RestrictSunGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223225_d_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		/**
		 * Each sound getter looks the event up in the Forge registry on every call. If the name is
		 * not registered, the value returned is whatever the registry gives for a missing key.
		 */
		@Override
		public SoundEvent func_184639_G() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:ghostpirateambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:ghostpiratehurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:ghostpiratedeath"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Returning false here, together with the empty fall-state override below, means falls
		 * never deal damage.
		 */
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage from arrows or thrown potions, detected through the immediate source entity,
			// is dropped completely, and returning false reports that no damage was applied. The
			// four DamageSource constants after them are compared by identity, so only those exact
			// shared instances are blocked.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The first three attributes are set only if already present. Attack damage and the
			// next attribute are created first when missing, so their unconditional set calls
			// below can never see null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14);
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
		public boolean func_70648_aU() {
			return true;
		}

		@Override
		public boolean func_205019_a(IWorldReader worldreader) {
			// Spawn placement depends only on no other entity overlapping the current bounding
			// box; block collision is not checked here.
			return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(func_174813_aQ()));
		}

		@Override
		public boolean func_96092_aw() {
			return false;
		}

		/**
		 * Left empty so fall distance is never processed into a landing.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Gravity always stays disabled, whatever value is requested
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Re-applied after the normal per-tick update, so anything that turned gravity back on
			// during the tick is undone by its end.
			this.func_189654_d(true);
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
		public GlowingLayer(IEntityRenderer<T, M> er) {
			super(er);
		}

		/**
		 * Renders the parent model a second time with the real texture. It passes a constant light
		 * value instead of packedLightIn, so brightness does not follow world lighting, and white,
		 * fully opaque color.
		 */
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn,
				T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
				float netHeadYaw, float headPitch) {
			IVertexBuilder ivertexbuilder = bufferIn
					.getBuffer(RenderType.func_228652_i_(new ResourceLocation("sullys_mod:textures/ghostpirate.png")));
			this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_,
					1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	public static class ModelGhostPirate extends EntityModel<Entity> {
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer Body;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftArm;
		private final ModelRenderer Head;
		private final ModelRenderer bone7;
		private final ModelRenderer bone8;

		public ModelGhostPirate() {
			// Texture size 128 by 128 defines the UV space that the texture offsets below index
			// into.
			field_78090_t = 128;
			field_78089_u = 128;

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);
			// 0.1745 rad is about 10 degrees, tilting each leg slightly backward.
			setRotationAngle(RightLeg, 0.1745F, 0.0F, 0.0F);
			RightLeg.func_78784_a(12, 59).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(2.0F, 12.0F, 0.0F);
			setRotationAngle(LeftLeg, 0.1745F, 0.0F, 0.0F);
			LeftLeg.func_78784_a(58, 18).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 7.0F, 0.0F);
			Body.func_78784_a(22, 41).func_228303_a_(-4.0F, -7.0F, -3.0F, 8.0F, 12.0F, 6.0F, 0.0F, false);
			// The second cuboid reuses the body box with a 0.1 inflation and 20 height, forming a
			// coat that reaches 8 below the 12-high body.
			Body.func_78784_a(0, 19).func_228303_a_(-4.0F, -7.0F, -3.0F, 8.0F, 20.0F, 6.0F, 0.1F, false);

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-4.0F, 2.0F, 0.0F);
			// -1.309 rad is about -75 degrees, raising both arms forward.
			setRotationAngle(RightArm, -1.309F, 0.0F, 0.0F);
			RightArm.func_78784_a(50, 50).func_228303_a_(-4.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(4.0F, 2.0F, 0.0F);
			setRotationAngle(LeftArm, -1.309F, 0.0F, 0.0F);
			LeftArm.func_78784_a(0, 45).func_228303_a_(0.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78784_a(40, 0).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, 0.0F, false);

			bone7 = new ModelRenderer(this);
			bone7.func_78793_a(0.0F, 24.0F, 0.0F);
			// bone7 and bone8 are children of Head, so they render through Head and follow its
			// rotation. Their pivot at y 24 is why their boxes use large negative y offsets, such
			// as -27 and -35.07.
			Head.func_78792_a(bone7);
			bone7.func_78784_a(0, 0).func_228303_a_(-1.0F, -27.0F, -6.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			bone8 = new ModelRenderer(this);
			bone8.func_78793_a(0.0F, 24.0F, 0.0F);
			Head.func_78792_a(bone8);
			bone8.func_78784_a(0, 5).func_228303_a_(-5.0F, -35.07F, -5.0F, 10.0F, 4.0F, 10.0F, 0.0F, false);
			// The small offsets such as 4.99, -4.98 and -34.01, and the -0.001 inflation, keep
			// flat planes from sitting exactly on other faces and flickering.
			bone8.func_78784_a(64, 1).func_228303_a_(-5.0F, -39.07F, 5.0F, 10.0F, 5.0F, 0.0F, 0.0F, false);
			bone8.func_78784_a(72, 14).func_228303_a_(-5.0F, -39.07F, -5.0F, 10.0F, 5.0F, 0.0F, 0.0F, false);
			bone8.func_78784_a(64, 1).func_228303_a_(-5.0F, -39.07F, 4.99F, 10.0F, 5.0F, 0.0F, 0.0F, false);
			bone8.func_78784_a(28, 20).func_228303_a_(-5.0F, -38.0F, -4.98F, 10.0F, 4.0F, 0.0F, 0.0F, false);
			bone8.func_78784_a(28, 28).func_228303_a_(-5.0F, -34.01F, -5.0F, 10.0F, 0.0F, 10.0F, -0.001F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only the six root parts are rendered. The bones come along through Head, and the
			// color arguments are ignored.
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Converts degrees to radians by dividing by 180/π. For example, a 90 degree head yaw
			// becomes about 1.5708. Only the head is animated; the limbs keep their fixed
			// constructor angles.
			Head.field_78796_g = netHeadYaw / (180f / (float) Math.PI);
			Head.field_78795_f = headPitch / (180f / (float) Math.PI);
		}
	}
}
