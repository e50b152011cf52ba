/*
 * Defines a bat-derived flying creature called "bird" together with its spawn egg, its spawning
 * rules and its client-side look. initElements builds the entity type into the static field
 * `entity` and queues suppliers for it and the egg. init and registerModels both read that field,
 * so they depend on initElements having run first. init adds spawn entries to three biomes, and
 * registerModels ties the type to a renderer that draws ModelredBird with one fixed texture.
 * CustomEntity swaps in flying movement and navigation, looks up its sounds by id, and keeps
 * gravity off.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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

@SullysModModElements.ModElement.Tag
public class BirdEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; the constructor, init, the suppliers and the
	 * renderer all read it from here.
	 */
	public static EntityType entity = null;
	public BirdEntity(SullysModModElements instance) {
		super(instance, 65);
		// Registering this instance on the mod event bus is what lets the @SubscribeEvent method
		// registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The server factory and the client factory both go through CustomEntity constructors, and
		// the client one builds from a spawn packet. Tracking range 64 and update interval 3 are
		// set on the builder, and "bird" serves as both the builder argument and the registry
		// name.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f)).func_206830_a("bird")
						.setRegistryName("bird");
		// These are suppliers, so they return the value `entity` holds when they are called rather
		// than when they are added.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -52480, -16777216,
				new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("bird"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Every registered biome is checked by id, and only those keyed plains, forest or
		// dark_forest get the spawn entry; all others hit the continue.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// A ResourceLocation built without a namespace takes the "minecraft" namespace, so
			// these ids match the vanilla biomes.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("plains")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("forest")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("dark_forest")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Adds a CREATURE spawn entry with weight 6 and groups of 1 to 4.
			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 6, 1, 4));
		}
		// Ground placement is checked against the heightmap type that ignores leaves, with
		// AnimalEntity's static method as the spawn test.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelredBird(), 0.5f) {
					// Returns the same texture for every entity; the parameter is never read.
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("sullys_mod:textures/bird.png");
					}
				});
	}
	public static class CustomEntity extends BatEntity {
		/**
		 * The packet's contents are ignored, and the entity is built from the static type exactly
		 * as on the server path.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			// Replaces the movement controller that the BatEntity constructor set with a
			// FlyingMovementController.
			field_70765_h = new FlyingMovementController(this, 10, true);
			// The navigator is replaced alongside the controller, built for this entity's world
			// field.
			field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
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
			// The sound is looked up by id on each call rather than cached; the hurt and death
			// sounds below work the same way.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:birdambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:birdhurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:birddeath"));
		}

		@Override
		protected float func_70599_aP() {
			return 1F;
		}

		/**
		 * Returns false without calling super, so the inherited handling never runs.
		 */
		@Override
		public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
			return false;
		}

		/**
		 * Three attributes only have their base value set if they are already present. The last
		 * two are registered first when absent, which guarantees the unconditional get that
		 * follows each of them is non-null. The values set are 0.3, 10, 0, 3 and 0.3.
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
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		/**
		 * The empty body drops whatever the superclass did in this callback.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Gravity stays disabled whatever value is passed in
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Re-applies the override after super on each call, so anything super changed about
			// this setting is reset at the end.
			func_189654_d(true);
		}
	}

	public static class ModelredBird extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightPaw;
		private final ModelRenderer LeftPaw;
		private final ModelRenderer LeftWing;
		private final ModelRenderer RightWing;

		public ModelredBird() {
			field_78090_t = 64;
			field_78089_u = 64;

			// Each part follows the same steps: create it, set its pivot point, optionally rotate
			// it, then add boxes at their texture offsets.
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 19.0F, 1.0F);
			// Angles are in radians: 0.3491 is about 20 degrees of tilt, and 1.4835 on the wings
			// is about 85 degrees.
			setRotationAngle(Body, 0.3491F, 0.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 7.0F, 5.0F, 0.0F, false);
			Body.func_78784_a(13, 5).func_228303_a_(-2.0F, 3.0F, 3.0F, 4.0F, 0.0F, 5.0F, 0.0F, false);

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 15.0F, 0.0F);
			Head.func_78784_a(16, 16).func_228303_a_(-2.0F, -3.7F, -2.1F, 4.0F, 4.0F, 4.0F, 0.2F, false);
			Head.func_78784_a(0, 13).func_228303_a_(0.0F, -5.7F, -1.1F, 0.0F, 4.0F, 4.0F, 0.0F, false);
			Head.func_78784_a(16, 12).func_228303_a_(-1.0F, -1.2F, -3.1F, 2.0F, 1.0F, 1.0F, 0.1F, false);

			RightPaw = new ModelRenderer(this);
			RightPaw.func_78793_a(-1.0F, 22.0F, 0.0F);
			RightPaw.func_78784_a(2, 2).func_228303_a_(-0.7F, -1.0F, 1.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

			LeftPaw = new ModelRenderer(this);
			LeftPaw.func_78793_a(1.0F, 22.0F, -1.0F);
			LeftPaw.func_78784_a(0, 0).func_228303_a_(-0.3F, -1.0F, 2.0F, 1.0F, 3.0F, 0.0F, 0.0F, false);

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(-2.0F, 16.0F, 0.0F);
			setRotationAngle(LeftWing, 0.0F, 0.3491F, -1.4835F);
			LeftWing.func_78784_a(13, 0).func_228303_a_(-5.658F, -0.5F, -1.9397F, 6.0F, 1.0F, 4.0F, 0.0F, false);

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(2.0F, 16.0F, -1.0F);
			setRotationAngle(RightWing, 0.0F, -0.3491F, 1.4835F);
			RightWing.func_78784_a(0, 12).func_228303_a_(0.0F, -0.5F, -1.0F, 6.0F, 1.0F, 4.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Every part is drawn with the same light and overlay values, in the fixed order in
			// which they are declared.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftWing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightWing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields directly in radians and keeps no other state, so
		 * calling it again overwrites the earlier angles.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Converts degrees to radians by dividing by 180/π, about 57.3. For example, a yaw of
			// 90 becomes about 1.571.
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Both wings use the same value of func_76134_b(limbSwing) times limbSwingAmount, with
			// opposite signs, so they move as mirror images. With limbSwingAmount 0 both come out
			// as 0 and the wings stay at rest.
			this.LeftWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.RightWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
}
