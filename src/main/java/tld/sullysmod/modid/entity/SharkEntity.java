/*
 * Defines a shark as a mod element. initElements builds the entity type and a spawn egg, init adds
 * the shark to the spawn lists of two deep ocean biomes, and registerModels binds a renderer that
 * draws ModelShark with a fixed texture. CustomEntity holds the behaviour: a swimming movement
 * controller, a swimmer navigator, its goals and its attributes. ModelShark builds the cube
 * hierarchy and swings the tail. Every phase and the packet constructor read the static entity
 * field, so initElements must run first; before that, every use sees null.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AmbientEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.passive.fish.CodEntity;
import net.minecraft.entity.passive.fish.SalmonEntity;
import net.minecraft.entity.passive.fish.TropicalFishEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IWorldReader;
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

@SullysModModElements.ModElement.Tag
public class SharkEntity extends SullysModModElements.ModElement {
	/**
	 * Shared by every phase and by CustomEntity's packet constructor. It stays null until
	 * initElements assigns it, and it is a raw type so the spawn egg and placement calls accept it
	 * without casts.
	 */
	public static EntityType entity = null;

	/**
	 * Registering on the mod event bus is what lets registerModels receive ModelRegistryEvent;
	 * without it, no renderer is bound for the shark.
	 */
	public SharkEntity(SullysModModElements instance) {
		super(instance, 66);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new serves as the factory (type, world) and as the client factory (packet,
		// world), so spawn packets go through CustomEntity's packet constructor.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.WATER_CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.5f, 0.9f).func_206830_a("shark")
				.setRegistryName("shark");
		// Both suppliers read the static field when they are called, not when they are added, so
		// they hand out the type built just above.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -10395259, -3354666,
				new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("shark"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Only biomes whose key matches one of the two locations get an entry; every other biome
		// is skipped by the continue. The locations carry no namespace, so they match the default
		// minecraft namespace.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_warm_ocean")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// The entry has weight 1 and a group of exactly one (minimum 1, maximum 1). It is
			// filed under WATER_CREATURE, the same classification given to the builder.
			biome.func_76747_a(EntityClassification.WATER_CREATURE).add(new Biome.SpawnListEntry(entity, 1, 1, 1));
		}
		// This runs once, after the loop, and reuses the squid spawn predicate with in-water
		// placement.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.IN_WATER,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, SquidEntity::func_223365_b);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous MobRenderer is given a shadow size of 0.3 and returns the same texture for
		// every entity, whatever its state.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelShark(), 0.3f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("sullys_mod:textures/shark.png");
					}
				});
	}

	/**
	 * Although it extends MonsterEntity, it is registered as WATER_CREATURE and replaces its
	 * movement controller and navigator so that it moves by swimming.
	 */
	public static class CustomEntity extends MonsterEntity {
		/**
		 * Used by the client factory. It ignores the packet and builds from the static type, so
		 * initElements must already have run.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * The controller and navigator are replaced after super returns, so anything the
		 * superclass put in those fields is overwritten.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			this.field_70728_aV = 2;
			this.func_94061_f(false);
			// Swimming movement: steer toward the target and adjust vertical velocity while in water
			this.field_70765_h = new MovementController(this) {
				// Called each tick. It adds a constant 0.005 of upward velocity whenever
				// func_208600_a reports the fluid tag, then either steers toward the wanted
				// position or sets the speed to zero.
				public void func_75641_c() {
					if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a))
						CustomEntity.this
								.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
					// Steering happens only while the action is MOVE_TO and the navigator's
					// func_75500_f is false; every other case falls to the else branch and stops
					// the shark.
					if (this.field_188491_h == MovementController.Action.MOVE_TO
							&& !CustomEntity.this.func_70661_as().func_75500_f()) {
						double dx = this.field_75646_b - CustomEntity.this.func_226277_ct_();
						double dy = this.field_75647_c - CustomEntity.this.func_226278_cu_();
						double dz = this.field_75644_d - CustomEntity.this.func_226281_cx_();
						// dy is scaled against the full three-axis offset, so the vertical push
						// below shrinks for far-off horizontal targets; dx and dz are used only
						// for the heading.
						dy /= MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
						// The angle is multiplied by 180/π to get degrees and shifted by -90.
						// func_75639_a limits the turn to at most 90 per tick, and the body yaw is
						// then copied from the result.
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z,
								(float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) - 90.0F, 90.0F);
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						// The target speed is the controller's speed factor times the attribute
						// set to 0.4 in func_110147_ax, so a factor of 1.0 gives a target of 0.4.
						// func_219799_g with 0.125 then moves the current speed toward that
						// target.
						CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125F,
								CustomEntity.this.func_70689_ay(),
								(float) (this.field_75645_e * CustomEntity.this
										.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e())));
						// The vertical push is the current speed times dy times 0.1. For example,
						// a speed of 0.4 and a dy of 0.5 add 0.02 upward, and a negative dy pushes
						// downward.
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci()
								.func_72441_c(0.0D, CustomEntity.this.func_70689_ay() * dy * 0.1D, 0.0D));
					} else {
						CustomEntity.this.func_70659_e(0.0F);
					}
				}
			};
			// Built with field_70170_p, the world field already set by super.
			this.field_70699_by = new SwimmerPathNavigator(this, this.field_70170_p);
		}

		/**
		 * Priority numbers run through both selectors. Wandering at 1 and melee at 8 go into
		 * field_70714_bg; the target goals at 2 to 7 and at 9 go into field_70715_bh.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomSwimmingGoal(this, 4.0D, 40));
			// The six NearestAttackableTargetGoal entries share the same two false flags and
			// differ only in class and order: squid, cod, tropical fish, salmon, any AnimalEntity,
			// then any AmbientEntity.
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, SquidEntity.class, false, false));
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, CodEntity.class, false, false));
			this.field_70715_bh.func_75776_a(4,
					new NearestAttackableTargetGoal(this, TropicalFishEntity.class, false, false));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, SalmonEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, AnimalEntity.class, false, false));
			this.field_70715_bh.func_75776_a(7,
					new NearestAttackableTargetGoal(this, AmbientEntity.class, false, false));
			this.field_70714_bg.func_75776_a(8, new MeleeAttackGoal(this, 7.5D, true));
			// HurtByTargetGoal gets an empty class array, and then func_220794_a is called with
			// the runtime class of this entity.
			this.field_70715_bh.func_75776_a(9,
					new HurtByTargetGoal(this, new Class[0]).func_220794_a(new Class[] { getClass() }));
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		public SoundEvent func_184639_G() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("sullys_mod:sharkhurt"));
		}

		/**
		 * This location has no namespace, so it resolves under minecraft, while the hurt sound
		 * names the mod's own namespace.
		 */
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.hostile.death"));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Each of the first three attributes is set only if it is present; a missing one is
		 * skipped silently.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
			if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.0D);
			// The last attribute may be absent on this type, so it is registered first, and the
			// call that follows therefore never gets null.
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
		}

		public boolean func_70648_aU() {
			return true;
		}

		public boolean func_205019_a(IWorldReader worldreader) {
			return worldreader.func_195585_a(this,
					VoxelShapes.func_197881_a(func_174813_aQ()));
		}

		public boolean func_96092_aw() {
			return false;
		}
	}

	/**
	 * Body carries the head, jaw and fins as children, while the three tail parts are root parts
	 * positioned on their own.
	 */
	public static class ModelShark extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Jaw;
		private final ModelRenderer BackFin;
		private final ModelRenderer RightFin;
		private final ModelRenderer LeftFin;
		private final ModelRenderer FrontTailpart;
		private final ModelRenderer BackTailpart;
		private final ModelRenderer TailFin;

		/**
		 * Both fields are set to 128 before any part is created, since each ModelRenderer is built
		 * from this model.
		 */
		public ModelShark() {
			this.field_78090_t = 128;
			this.field_78089_u = 128;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 24.0F, -23.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -12.0F, 5.0F, 8.0F, 12.0F, 25.0F, 0.0F, false);

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -4.0F, 5.0F);
			// A child's pivot is relative to Body's pivot at (0, 24, -23), so Head ends up at (0,
			// 20, -18) in model space.
			Body.func_78792_a(Head);
			Head.func_78784_a(27, 37).func_228303_a_(-4.0F, -8.0F, -8.0F, 8.0F, 6.0F, 8.0F, 0.0F, false);

			Jaw = new ModelRenderer(this);
			Jaw.func_78793_a(0.0F, -4.0F, 5.0F);
			Body.func_78792_a(Jaw);
			Jaw.func_78784_a(59, 30).func_228303_a_(-4.0F, -0.5F, -7.0F, 8.0F, 3.0F, 7.0F, 0.0F, false);
			Jaw.func_78784_a(0, 61).func_228303_a_(-4.0F, -1.5F, -7.0F, 8.0F, 2.0F, 7.0F, -0.01F, false);

			BackFin = new ModelRenderer(this);
			BackFin.func_78793_a(-1.3073F, -12.0F, 16.9429F);
			Body.func_78792_a(BackFin);
			// Angles are in radians: -0.6109 tilts the back fin by about 35 degrees about x.
			setRotationAngle(BackFin, -0.6109F, 0.0F, 0.0F);
			BackFin.func_78784_a(50, 50).func_228303_a_(0.3073F, -8.1808F, -3.3693F, 2.0F, 12.0F, 9.0F, 0.0F, false);

			RightFin = new ModelRenderer(this);
			RightFin.func_78793_a(-5.3073F, -2.0F, 15.9429F);
			Body.func_78792_a(RightFin);
			setRotationAngle(RightFin, 0.0F, 0.2618F, -0.3491F);
			RightFin.func_78784_a(59, 40).func_228303_a_(-5.6927F, 0.0F, -2.9429F, 8.0F, 1.0F, 7.0F, 0.0F, false);

			LeftFin = new ModelRenderer(this);
			LeftFin.func_78793_a(5.3073F, -2.0F, 15.9429F);
			Body.func_78792_a(LeftFin);
			setRotationAngle(LeftFin, 0.0F, -0.2618F, 0.3491F);
			// LeftFin mirrors RightFin: it uses the same texture offset, a negated pivot x,
			// negated y and z angles, and a mirror flag of true.
			LeftFin.func_78784_a(59, 40).func_228303_a_(-2.3073F, 0.0F, -2.9429F, 8.0F, 1.0F, 7.0F, 0.0F, true);

			// The tail parts are not children of Body, so they are drawn separately in
			// func_225598_a_ and do not follow Body's transforms.
			FrontTailpart = new ModelRenderer(this);
			FrontTailpart.func_78793_a(0.0F, 18.0F, 6.0F);
			FrontTailpart.func_78784_a(0, 37).func_228303_a_(-3.0F, -5.0F, -1.0F, 6.0F, 10.0F, 14.0F, 0.0F, false);

			BackTailpart = new ModelRenderer(this);
			BackTailpart.func_78793_a(0.0F, 18.0F, 3.0F);
			BackTailpart.func_78784_a(41, 0).func_228303_a_(-2.0F, -4.0F, 14.0F, 4.0F, 8.0F, 12.0F, 0.0F, false);

			TailFin = new ModelRenderer(this);
			TailFin.func_78793_a(0.0F, 16.0F, 1.0F);
			TailFin.func_78784_a(0, 0).func_228303_a_(-1.0F, -6.4791F, 26.0456F, 2.0F, 14.0F, 10.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only root parts are drawn here; the head, jaw and fins render through Body. The
			// colour and alpha parameters are not passed on.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			FrontTailpart.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			BackTailpart.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			TailFin.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// All three tail parts receive the same y angle, -func_76134_b(limbSwing) *
			// limbSwingAmount, so they swing as one. With a limbSwingAmount of 0, the angle is 0
			// and the tail stays straight.
			this.FrontTailpart.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.TailFin.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.BackTailpart.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		}
	}
}
