/*
 * Registers a jungle-water piranha mob and supplies everything it needs. initElements builds the
 * entity type and a spawn egg, init adds spawn entries to three jungle biomes and sets a water
 * placement rule, and registerModels binds a client renderer that draws ModelPiranha with a fixed
 * texture. CustomEntity holds the creature's swimming movement, goals, attributes, sounds and a
 * death hook that hands its block position to PiranhaEntityDiesProcedure. The static entity field
 * is shared by all of these, so initElements must run before init, registerModels or any
 * CustomEntity packet construction.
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
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import tld.sullysmod.modid.procedures.PiranhaEntityDiesProcedure;

@SullysModModElements.ModElement.Tag
public class PiranhaEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; every other member reads this one static field.
	 */
	public static EntityType entity = null;
	public PiranhaEntity(SullysModModElements instance) {
		super(instance, 61);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory routes spawn packets to the packet constructor of
		// CustomEntity, which itself reads the static entity field.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.WATER_CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
				.func_220321_a(0.5f, 0.3f).func_206830_a("piranha").setRegistryName("piranha");
		// The supplier reads the static field when it is called, not when it is created, so it
		// yields the type built just above.
		elements.entities.add(() -> entity);
		// The two int arguments are the spawn egg's colours, and the egg shares the registry name
		// "piranha" with the entity.
		elements.items.add(() -> new SpawnEggItem(entity, -9210997, -4629458, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("piranha"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Each registered biome is tested, and only those whose key equals one of three ids in the
		// default namespace get a spawn entry; the same paths under another namespace do not
		// match.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle_hills")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle_edge")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// The entry uses weight 10 and a group size of 4 to 10, and is added to the
			// WATER_CREATURE list.
			biome.func_76747_a(EntityClassification.WATER_CREATURE).add(new Biome.SpawnListEntry(entity, 10, 4, 10));
		}
		// The squid's spawn predicate is reused here, together with the IN_WATER placement.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.IN_WATER,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, SquidEntity::func_223365_b);
	}
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// The 0.1f argument is the shadow size, and every instance returns the same texture
			// regardless of which entity is passed.
			return new MobRenderer(renderManager, new ModelPiranha(), 0.1f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/piranha.png");
				}
			};
		});
	}
	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Used for client spawn packets, so this depends on initElements having already set
			// entity.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 1;
			func_94061_f(false);
			// Each call first adds 0.005 of upward velocity when the fluid-tag check passes. While
			// the action is MOVE_TO and the navigator check fails, it turns toward the target and
			// sets body yaw to match. It also steers speed toward field_75645_e times the
			// attribute that func_110147_ax sets to 3, for example 1 × 3 = 3, and adds vertical
			// velocity of speed × scaled dy × 0.1. Otherwise speed drops to 0.
			this.field_70765_h = new MovementController(this) {
				@Override
				public void func_75641_c() {
					if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a)) {
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
					}
					if (this.field_188491_h == Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
						double dx = this.field_75646_b - CustomEntity.this.func_226277_ct_();
						double dy = this.field_75647_c - CustomEntity.this.func_226278_cu_();
						double dz = this.field_75644_d - CustomEntity.this.func_226281_cx_();
						// dy is divided by a value computed from the squared offset, so the
						// vertical push scales with the share of the offset that is vertical
						// rather than with raw height.
						dy = dy / MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z,
								(float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) - 90, 90);
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125F, CustomEntity.this.func_70689_ay(),
								(float) (this.field_75645_e * CustomEntity.this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e())));
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci()
								.func_72441_c(0, CustomEntity.this.func_70689_ay() * dy * 0.1D, 0));
					} else {
						CustomEntity.this.func_70659_e(0);
					}
				}
			};
			this.field_70699_by = new SwimmerPathNavigator(this, this.field_70170_p);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Priorities 1, 2 and 4 go to field_70715_bh and 3, 5, 6 and 7 to field_70714_bg, and
			// a lower number means a higher priority, so players are chosen as targets before
			// animals.
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, AnimalEntity.class, false, false));
			this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 2, true));
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this).func_220794_a(this.getClass()));
			this.field_70714_bg.func_75776_a(5, new RandomSwimmingGoal(this, 2, 40));
			this.field_70714_bg.func_75776_a(6, new LeapAtTargetGoal(this, 0.5f));
			this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184639_G() {
			// The sound is looked up in the registry on every call, using a default-namespace id.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cod.ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cod.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cod.death"));
		}

		@Override
		protected float func_70599_aP() {
			// A constant 1.0F for every call.
			return 1.0F;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The three leading attributes get base values of 3, 10 and 0, each only if the
			// attribute already exists.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// This attribute is registered when absent, so the unguarded call below always finds
			// it before setting it to 3.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public boolean func_70648_aU() {
			// Always true.
			return true;
		}

		@Override
		public boolean func_205019_a(IWorldReader worldreader) {
			// Spawning passes the world check against a shape built from this entity's own
			// bounding box.
			return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(this.func_174813_aQ()));
		}

		@Override
		public boolean func_96092_aw() {
			// Always false.
			return false;
		}

		@Override
		public void func_70645_a(DamageSource source) {
			super.func_70645_a(source);
			// The int cast truncates toward zero, so x = -3.7 becomes -3, not -4.
			int x = (int) this.func_226277_ct_();
			int y = (int) this.func_226278_cu_();
			int z = (int) this.func_226281_cx_();
			Entity sourceentity = source.func_76346_g();
			Entity entity = this;
			// The procedure receives x, y, z and world under these string keys, after the
			// superclass's death handling has run.
			HashMap<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			PiranhaEntityDiesProcedure.executeProcedure($_dependencies);
		}
	}
	/**
	 * A 32 × 32 texture maps onto four root parts plus bone2, which hangs off Body.
	 */
	public static class ModelPiranha extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer bone2;
		private final ModelRenderer TailFin;
		private final ModelRenderer LeftFin;
		private final ModelRenderer RightFin;

		public ModelPiranha() {
			field_78090_t = 32;
			field_78089_u = 32;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 24.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-1.5F, -6.0F, -5.0F, 3.0F, 6.0F, 11.0F, 0.0F, false);
			Body.func_78784_a(0, 0).func_228303_a_(-1.5F, -6.0F, -6.0F, 3.0F, 5.0F, 1.0F, 0.0F, false);
			Body.func_78784_a(0, 8).func_228303_a_(0.0F, -8.0F, -4.0F, 0.0F, 2.0F, 9.0F, 0.0F, false);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, -4.0F, 0.0F);
			// As a child of Body, bone2 is drawn and moved with Body, so the render method does
			// not draw it separately.
			Body.func_78792_a(bone2);
			setRotationAngle(bone2, -0.1745F, 0.0F, 0.0F);
			bone2.func_78784_a(17, 0).func_228303_a_(-1.5F, 2.0F, -6.2264F, 3.0F, 2.0F, 3.0F, 0.01F, false);

			TailFin = new ModelRenderer(this);
			// TailFin and both side fins are separate roots, not children of Body, so each must be
			// rendered on its own.
			TailFin.func_78793_a(0.0F, 22.0F, 3.0F);
			TailFin.func_78784_a(0, 2).func_228303_a_(0.0F, -4.0F, 2.5F, 0.0F, 5.0F, 4.0F, 0.0F, false);

			LeftFin = new ModelRenderer(this);
			LeftFin.func_78793_a(1.0F, 22.0F, -2.0F);
			setRotationAngle(LeftFin, 0.2618F, 0.0F, -0.7854F);
			LeftFin.func_78784_a(0, 16).func_228303_a_(0.0F, 0.0F, -1.0F, 0.0F, 3.0F, 3.0F, 0.01F, false);

			RightFin = new ModelRenderer(this);
			RightFin.func_78793_a(-1.0F, 22.0F, -2.0F);
			setRotationAngle(RightFin, 0.2618F, 0.0F, 0.7854F);
			RightFin.func_78784_a(20, 3).func_228303_a_(0.0F, 0.0F, -1.0F, 0.0F, 3.0F, 3.0F, 0.01F, false);
		}
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only light and overlay are passed on to each root part.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			TailFin.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftFin.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightFin.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes the three rotation fields of the given part directly.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Tail yaw follows limbSwing scaled by limbSwingAmount, so with an amount of 0 the
			// tail rests at 0 whatever the swing.
			this.TailFin.field_78796_g = MathHelper.func_76134_b(limbSwing * 1f) * 1f * limbSwingAmount;
		}
	}
}
