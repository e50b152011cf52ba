/*
 * Defines a tortoise creature for the mod. initElements builds its entity type and spawn egg, and
 * init at common setup adds it to the creature spawn lists of four biomes and sets its ground
 * placement rule. A client-only handler binds a renderer that draws the nested ModelTortoise with
 * one fixed texture. CustomEntity holds the mob's goals, attribute values, sounds and damage and
 * interaction behaviour. The static entity field is filled in initElements and read by the
 * suppliers, spawn setup, renderer and packet constructor, so initElements must run before any of
 * them.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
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

@SullysModModElements.ModElement.Tag
public class TortoiseEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements runs; every other member reads this shared value rather than
	 * holding its own copy.
	 */
	public static EntityType entity = null;
	public TortoiseEntity(SullysModModElements instance) {
		super(instance, 69);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The same CustomEntity::new constructor reference serves as both the server factory and
		// the client factory for spawn packets.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.5f, 1f).func_206830_a("tortoise")
				.setRegistryName("tortoise");
		// The lambda reads the static field when it is called, not when it is added, so it returns
		// whatever initElements last assigned.
		elements.entities.add(() -> entity);
		// Each call of this supplier builds a new SpawnEggItem bound to the entity value current
		// at that moment.
		elements.items.add(() -> new SpawnEggItem(entity, -10532289, -10003378, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("tortoise"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Every registered biome is checked, but only those whose key matches one of the four
		// names below get a spawn entry.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// A ResourceLocation without a namespace resolves to the minecraft namespace, so these
			// match only the vanilla biomes.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("forest")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("birch_forest")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("savanna")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Spawn weight 1, with groups of 2 to 4 tortoises.
			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 1, 2, 4));
		}
		// Registered once after the loop, whatever number of biomes matched.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The factory runs once per render manager and gives each entity a renderer with a 0.4
		// shadow size.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelTortoise(), 0.4f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/tortoise.png");
				}
			};
		});
	}
	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side instances built from a spawn packet take the type stored in the static
			// field, so that field must already be set.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		protected void func_184651_r() {
			// The parent's goals are added first, and the goals below are added after them with
			// ranks 1 to 5.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1,
					new TemptGoal(this, 1.0, Ingredient.func_199804_a(new IItemProvider[]{new ItemStack(Items.field_151127_ba, (int) (1)).func_77973_b()}), false));
			this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.2));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public double func_70042_X() {
			// Lowers the parent's value by a fixed 0.1.
			return super.func_70042_X() + -0.1;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184639_G() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:tortoisehurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:tortoisedeath"));
		}

		@Override
		protected float func_70599_aP() {
			return 1F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// A hit whose func_76364_f entity is an ArrowEntity is refused by returning false
			// before the parent runs, so it deals no damage.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// The parent result is ignored, and the method reports true for every interaction.
			super.func_184645_a(sourceentity, hand);
			// any interaction makes the player mount the tortoise
			sourceentity.func_184220_m(this);
			int x = (int) this.func_226277_ct_();
			int y = (int) this.func_226278_cu_();
			int z = (int) this.func_226281_cx_();
			Entity entity = this;
			return true;
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each of the first three attributes is given a base value (0.1, 80 and 5) only if the
			// entity already has it.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(5);
			// The fourth attribute is registered when it is absent, so the unconditional set to 3
			// on the next line cannot meet a null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
	}

	public static class ModelTortoise extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightFrontPaw;
		private final ModelRenderer LeftFrontPaw;
		private final ModelRenderer BackRightPaw;
		private final ModelRenderer BackLeftPaw;
		private final ModelRenderer Tail;

		public ModelTortoise() {
			// Both values are set to 128 before any ModelRenderer is built from this model.
			field_78090_t = 128;
			field_78089_u = 128;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 17.0F, 0.0F);
			// Body holds three boxes: an outer shell, a smaller inner box, and a shell shrunk by
			// the -0.4 inflate value.
			Body.func_78784_a(0, 0).func_228303_a_(-8.0F, -6.0F, -9.0F, 16.0F, 11.0F, 18.0F, 0.0F, false);
			Body.func_78784_a(0, 67).func_228303_a_(-7.0F, -3.0F, -7.0F, 14.0F, 8.0F, 14.0F, 0.0F, false);
			Body.func_78784_a(0, 29).func_228303_a_(-8.0F, -7.0F, -9.0F, 16.0F, 10.0F, 18.0F, -0.4F, false);

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 20.0F, -8.0F);
			Head.func_78784_a(50, 29).func_228303_a_(-3.0F, -3.0F, -5.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

			RightFrontPaw = new ModelRenderer(this);
			RightFrontPaw.func_78793_a(-7.0F, 19.0F, -8.0F);
			RightFrontPaw.func_78784_a(16, 57).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			LeftFrontPaw = new ModelRenderer(this);
			LeftFrontPaw.func_78793_a(7.0F, 19.0F, -8.0F);
			LeftFrontPaw.func_78784_a(0, 57).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			BackRightPaw = new ModelRenderer(this);
			BackRightPaw.func_78793_a(-6.0F, 19.0F, 7.0F);
			BackRightPaw.func_78784_a(0, 29).func_228303_a_(-2.5F, -1.0F, -1.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			BackLeftPaw = new ModelRenderer(this);
			BackLeftPaw.func_78793_a(6.0F, 19.0F, 7.0F);
			BackLeftPaw.func_78784_a(0, 0).func_228303_a_(-1.5F, -1.0F, -1.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 19.0F, 7.0F);
			// The tail starts tilted -0.5236 radians, about -30 degrees, on its first angle.
			setRotationAngle(Tail, -0.5236F, 0.0F, 0.0F);
			Tail.func_78784_a(0, 10).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Every part is drawn with the same matrix stack, light and overlay, with no transform
			// between parts.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightFrontPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftFrontPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			BackRightPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			BackLeftPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by 180/π converts degrees to radians, so a yaw of 90 becomes about 1.571.
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// All six moving parts use the same func_76134_b(limbSwing) value v times
			// limbSwingAmount. Left front, back right, tail and body take its negative, while back
			// left and right front take it as is, so the two diagonal leg pairs swing opposite
			// ways. For example, v = 1 and amount 0.5 give -0.5 and +0.5.
			this.LeftFrontPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1f)) * -1f * limbSwingAmount;
			this.BackRightPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1f)) * -1f * limbSwingAmount;
			this.Tail.field_78796_g = MathHelper.func_76134_b((float) (limbSwing * 1f)) * -1f * limbSwingAmount;
			this.Body.field_78808_h = MathHelper.func_76134_b((float) (limbSwing * 1f)) * -1f * limbSwingAmount;
			this.BackLeftPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1f)) * 1f * limbSwingAmount;
			this.RightFrontPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1f)) * 1f * limbSwingAmount;
		}
	}
}
