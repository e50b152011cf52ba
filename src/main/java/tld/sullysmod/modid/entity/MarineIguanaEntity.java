/*
 * Registers a creature that spawns only in the biome keyed "stone_shore" and can swim. It also
 * registers a spawn egg and a client-side renderer and model for the creature. The static entity
 * field is set once in initElements and then read by the spawn egg supplier, the biome spawn
 * setup, the renderer registration and the network constructor, so initElements must run before
 * any of them. CustomEntity holds the behaviour: AI goals, attributes, sounds, a custom water
 * movement controller and a damage hook that runs an external procedure. Modelmarine_iguana builds
 * nine cuboid parts and swings the legs and tail from the walk cycle.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.FollowMobGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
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
import tld.sullysmod.modid.item.MarineAlgeaItem;
import tld.sullysmod.modid.procedures.MarineIguanaEntityIsHurtProcedure;

@SullysModModElements.ModElement.Tag
public class MarineIguanaEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; every later reader depends on that call having
	 * happened first.
	 */
	public static EntityType entity = null;
	public MarineIguanaEntity(SullysModModElements instance) {
		super(instance, 91);
		// Registers this instance on the mod event bus so the annotated registerModels method
		// receives the client model event.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Builds the entity type with a 1.3 by 0.9 size, a tracking range of 64 and an update
		// interval of 3. The client factory routes spawn packets to the packet constructor of
		// CustomEntity.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.3f, 0.9f)).func_206830_a("marine_iguana")
						.setRegistryName("marine_iguana");
		// Stored as a supplier, so the registry reads the entity field when it calls it rather
		// than now.
		elements.entities.add(() -> entity);
		// The egg is built lazily in its supplier, and its constructor receives entity, which has
		// already been assigned above.
		elements.items.add(() -> new SpawnEggItem(entity, -699043, -16730157, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("marine_iguana"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Scans every registered biome, and only a biome whose key equals stone_shore passes; each
		// other biome skips to the next one through the continue.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("stone_shore")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("stone_shore")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Adds a creature spawn entry with weight 5 and group sizes 4 to 11 to the matching
			// biome.
			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 5, 4, 11));
		}
		// Spawn placement is limited to the ground, using the heightmap that ignores leaves and
		// the shared MobEntity spawn predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MobEntity::func_223315_a);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// Renderer with a 0.5 shadow size; the anonymous subclass returns one fixed texture
			// path for every instance.
			return new MobRenderer(renderManager, new Modelmarine_iguana(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/marine_iguana.png");
				}
			};
		});
	}
	public static class CustomEntity extends CreatureEntity {
		/**
		 * Network-spawn constructor; it reads the static entity type, so it must not run before
		 * initElements.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			this.func_110163_bv();
			// Replaces the movement controller. On each update it first adds a 0.005 upward push
			// while the entity is in water, then steers toward the move target, or sets the speed
			// to zero when there is no move or the navigator has finished.
			field_70765_h = new MovementController(this) {
				public void func_75641_c() {
					// drift slowly upward while in water
					if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a)) {
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
					}
					if (this.field_188491_h == MovementController.Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
						double dx = this.field_75646_b - CustomEntity.this.func_226277_ct_();
						double dy = this.field_75647_c - CustomEntity.this.func_226278_cu_();
						double dz = this.field_75644_d - CustomEntity.this.func_226281_cx_();
						// Normalises the vertical offset by the full 3D distance. For an offset of
						// (3, 4, 0) the distance is 5, so dy becomes 0.8.
						dy = dy / (double) MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
						// Target yaw is atan2(dz, dx) converted to degrees minus 90, with 90
						// passed as the third argument; the body yaw is copied from it on the next
						// line.
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z, (float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) - 90.0F, 90.0F);
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						// Eases the current speed an eighth of the way toward the move speed times
						// the speed attribute. From 0 with a target of 0.3, one update gives
						// 0.0375.
						CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125F, CustomEntity.this.func_70689_ay(), (float) (this.field_75645_e * CustomEntity.this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e())));
						// Adds a vertical push of speed times normalised dy times 0.1. With speed
						// 0.3 and dy 0.8, that is 0.024 per update.
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, CustomEntity.this.func_70689_ay() * dy * 0.1D, 0.0D));
					} else {
						CustomEntity.this.func_70659_e(0.0F);
					}
				}
			};
			// Uses a swimmer navigator so paths can run through water as well as over land.
			field_70699_by = new SwimmerPathNavigator(this, this.field_70170_p);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals with a lower number run first. Holding the MarineAlgeaItem item draws the
			// entity, and panic at 1.2 outranks wandering.
			this.field_70714_bg.func_75776_a(1, new TemptGoal(this, 1, Ingredient.func_199804_a(new IItemProvider[]{new ItemStack(MarineAlgeaItem.block, (int) (1)).func_77973_b()}), false));
			this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.2));
			// Swims at speed 2 with an interval of 40, and is tried before walking at speed 1.
			this.field_70714_bg.func_75776_a(3, new RandomSwimmingGoal(this, 2, 40));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(5, new FollowMobGoal(this, 1, (float) 10, (float) 5));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		}
		@Override
		public net.minecraft.entity.CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184639_G() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Casting truncates toward zero, so x = -3.7 becomes -3, not -4.
			int x = (int) func_226277_ct_();
			int y = (int) func_226278_cu_();
			int z = (int) func_226281_cx_();
			Entity entity = this;
			Entity sourceentity = source.func_76346_g();
			HashMap<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			// The procedure runs before the source check below, so it fires even for the damage
			// source that is then refused.
			MarineIguanaEntityIsHurtProcedure.executeProcedure($_dependencies);
			// Damage from this one source is rejected by returning false before the superclass
			// sees it; all other damage goes through.
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is set only if it already exists; the speed of 0.3 is the value the
			// movement controller multiplies with the move speed.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(13);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// Registers the attribute if it is absent, so the unguarded set that follows never
			// gets null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
		}

		@Override
		public boolean func_70648_aU() {
			return true;
		}

		@Override
		public boolean func_205019_a(IWorldReader worldreader) {
			// Passes the entity's current bounding box as a shape to the world check and returns
			// its result directly.
			return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(this.func_174813_aQ()));
		}

		@Override
		public boolean func_96092_aw() {
			return false;
		}

	}

	public static class Modelmarine_iguana extends EntityModel<Entity> {
		private final ModelRenderer leftpaw;
		private final ModelRenderer rightpaw;
		private final ModelRenderer backleftpaw;
		private final ModelRenderer backrightpaw;
		private final ModelRenderer head;
		private final ModelRenderer body;
		private final ModelRenderer fronttailpart;
		private final ModelRenderer backtailpart;
		private final ModelRenderer backtailpart2;
		public Modelmarine_iguana() {
			// Both set to 64 before the parts are built; every texture offset used below, such as
			// (38, 40), lies inside that 64 range.
			field_78090_t = 64;
			field_78089_u = 64;
	
			leftpaw = new ModelRenderer(this);
			leftpaw.func_78793_a(2.0F, 18.0F, -5.0F);
			setRotationAngle(leftpaw, -0.1745F, 0.0F, -0.5236F);
			// The texture offset is chosen first and the box is added from it. The box starts at
			// the given corner, has sizes 2, 7 and 3, and has no inflation.
			leftpaw.func_78784_a(38, 40).func_228303_a_(-0.5F, -0.1471F, -0.8496F, 2.0F, 7.0F, 3.0F, 0.0F, false);
	
			rightpaw = new ModelRenderer(this);
			rightpaw.func_78793_a(-2.0F, 18.0F, -5.0F);
			setRotationAngle(rightpaw, -0.1745F, 0.0F, 0.6109F);
			rightpaw.func_78784_a(0, 26).func_228303_a_(-1.4264F, -0.1933F, -0.8578F, 2.0F, 7.0F, 3.0F, 0.0F, false);
	
			backleftpaw = new ModelRenderer(this);
			backleftpaw.func_78793_a(3.0F, 18.0F, 5.0F);
			setRotationAngle(backleftpaw, 0.3491F, 0.0F, -0.6981F);
			backleftpaw.func_78784_a(38, 18).func_228303_a_(-1.6428F, -0.2802F, -2.262F, 3.0F, 7.0F, 3.0F, 0.0F, false);
	
			backrightpaw = new ModelRenderer(this);
			backrightpaw.func_78793_a(-3.0F, 18.0F, 5.0F);
			setRotationAngle(backrightpaw, 0.3491F, 0.0F, 0.6981F);
			backrightpaw.func_78784_a(0, 0).func_228303_a_(-1.3572F, -0.2802F, -2.262F, 3.0F, 7.0F, 3.0F, 0.0F, false);
	
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 17.0F, -6.0F);
			// The head box alone is inflated by 0.1, so it is drawn slightly larger than its 6 by
			// 6 by 7 size.
			head.func_78784_a(26, 0).func_228303_a_(-3.0F, -4.0F, -7.0F, 6.0F, 6.0F, 7.0F, 0.1F, false);
	
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 20.0F, 0.0F);
			setRotationAngle(body, -0.0873F, 0.0F, 0.0F);
			body.func_78784_a(0, 0).func_228303_a_(-3.0F, -4.9962F, -7.0872F, 6.0F, 7.0F, 14.0F, 0.0F, false);
			// A box with zero width, which makes a flat vertical sheet along the top of the body.
			body.func_78784_a(0, 6).func_228303_a_(0.0F, -7.9696F, -7.6972F, 0.0F, 3.0F, 15.0F, 0.0F, false);
	
			fronttailpart = new ModelRenderer(this);
			fronttailpart.func_78793_a(0.0F, 20.0F, 5.0F);
			fronttailpart.func_78784_a(20, 21).func_228303_a_(-2.0F, -3.0F, 1.0F, 4.0F, 6.0F, 10.0F, 0.0F, false);
			fronttailpart.func_78784_a(28, 28).func_228303_a_(0.0F, -5.0F, 1.0F, 0.0F, 2.0F, 10.0F, 0.0F, false);
	
			backtailpart = new ModelRenderer(this);
			backtailpart.func_78793_a(0.0F, 20.0F, 3.0F);
			// The box starts at z 11 from a pivot at z 3, so this segment sits behind the front
			// tail piece while sharing roughly the same pivot region.
			backtailpart.func_78784_a(14, 37).func_228303_a_(-1.0F, -2.0F, 11.0F, 2.0F, 5.0F, 10.0F, 0.0F, false);
			backtailpart.func_78784_a(14, 18).func_228303_a_(0.0F, -4.0F, 13.0F, 0.0F, 2.0F, 8.0F, 0.0F, false);
	
			backtailpart2 = new ModelRenderer(this);
			backtailpart2.func_78793_a(0.0F, 20.0F, 2.0F);
			backtailpart2.func_78784_a(0, 27).func_228303_a_(-1.0F, -2.0F, 21.5F, 2.0F, 5.0F, 10.0F, 0.0F, false);
			backtailpart2.func_78784_a(0, 14).func_228303_a_(0.0F, -4.0F, 21.5F, 0.0F, 2.0F, 10.0F, 0.0F, false);
		}
	
		@Override
		
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Each part renders with the caller's light and overlay. The red, green, blue and
			// alpha arguments are not passed on, so tint has no effect.
			leftpaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			rightpaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			backleftpaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			backrightpaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			fronttailpart.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			backtailpart.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			backtailpart2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	
		/**
		 * Writes the three given values straight into the part's three rotation fields.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	
		@Override
	
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,float netHeadYaw, float headPitch) {
			// Legs use the cosine of limbSwing scaled by limbSwingAmount. Left front and back left
			// are negated, so they swing opposite to the right-side legs, and at amount 0 every
			// leg returns to 0.
			this.backrightpaw.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			// Converts degrees to radians by dividing by 180/π, so 90 becomes about 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.leftpaw.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			// All three tail parts use the same yaw field as the head turn, in phase with each
			// other, so the tail sways sideways with the walk.
			this.backtailpart.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.backtailpart2.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.backleftpaw.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.rightpaw.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.fronttailpart.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}
}
