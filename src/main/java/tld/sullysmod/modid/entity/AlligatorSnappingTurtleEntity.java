/*
 * Defines a water-creature mob with its entity type, spawn egg, swamp spawning, renderer and box
 * model. initElements builds the EntityType into the static entity field, and the packet
 * constructor, spawn setup and renderer all read that field afterwards, so initElements must run
 * first. The constructor registers the element on the mod event bus so that registerModels
 * receives ModelRegistryEvent. CustomEntity holds the AI goals, attribute values, drops, sounds,
 * damage filtering and a death procedure. ModelSnappingTurtle builds the shape and swings the paws
 * and tail with limb movement.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;

import net.minecraft.block.Blocks;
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
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import tld.sullysmod.modid.procedures.AlligatorSnappingTurtleEntityDiesProcedure;

@SullysModModElements.ModElement.Tag
public class AlligatorSnappingTurtleEntity extends SullysModModElements.ModElement {
	/**
	 * Raw-typed and null until initElements builds it; every other use in this file reads it after
	 * that.
	 */
	public static EntityType entity = null;

	public AlligatorSnappingTurtleEntity(SullysModModElements instance) {
		super(instance, 39);
		// Without this registration the @SubscribeEvent method registerModels would never be
		// called.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The client factory is the packet constructor, which rebuilds the entity from the static
		// field. The values 1 and 0.8 go to func_220321_a, and the same name serves both
		// func_206830_a and the registry name.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.WATER_CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 0.8f)
				.func_206830_a("alligator_snapping_turtle").setRegistryName("alligator_snapping_turtle"));
		elements.entities.add(() -> entity);
		// The spawn egg reuses the entity's registry path; items and entity types live in separate
		// registries, so the names do not clash.
		elements.items.add(() -> new SpawnEggItem(entity, -13816792, -10198177, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("alligator_snapping_turtle"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// new ResourceLocation("swamp") takes the default minecraft namespace, so only that
			// biome matches and every other biome is skipped.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("swamp")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Adds a spawn entry with weight 10 and a group size of exactly one.
			biome.func_76747_a(EntityClassification.WATER_CREATURE).add(new Biome.SpawnListEntry(entity, 10, 1, 1));
		}
		// Spawning reuses SquidEntity::func_223365_b as the test at IN_WATER positions, so this
		// mob spawns under the same check as squid.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.IN_WATER,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, SquidEntity::func_223365_b);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// Every instance gets the same texture whatever the entity argument is; 0.5f is passed
			// to MobRenderer together with a fresh model.
			return new MobRenderer(renderManager, new ModelSnappingTurtle(), 0.5f) {
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/snappingturtle.png");
				}
			};
		});
	}

	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Depends on the static entity already being built; called before initElements, this
			// would pass a null type to the main constructor.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 3;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			// Priorities are spread over two selectors, and a lower number wins within its own
			// selector. field_70715_bh tries PlayerEntity (2), then AnimalEntity (3), then
			// HurtByTargetGoal (5). field_70714_bg orders leap (1), melee (4) and random looking
			// (6).
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new LeapAtTargetGoal(this, (float) 0.5));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, true));
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, AnimalEntity.class, false, true));
			this.field_70714_bg.func_75776_a(4, new MeleeAttackGoal(this, 0.1, false));
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// One stack of Blocks.field_203198_aQ is added after the superclass drops on every
			// call, whatever the looting level or recent hit.
			this.func_199701_a_(new ItemStack(Blocks.field_203198_aQ, (int) (1)));
		}

		public SoundEvent func_184639_G() {
			return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The hurt and death sounds are looked up by name in Forge's sound registry on each
			// call, not cached.
			return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("sullys_mod:snappingturtlehurt")));
		}

		public SoundEvent func_184615_bR() {
			return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("sullys_mod:snappingturtledeath")));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		// Immune to arrows and drowning
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Both checks return false before super runs, so none of the superclass's damage
			// handling happens. The instanceof test matches only ArrowEntity and its subclasses,
			// and field_76369_e is compared by identity against that shared constant.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			super.func_70645_a(source);
			// The int cast truncates toward zero rather than flooring, so a position of -0.5
			// becomes 0, not -1. For negative positions the value can therefore differ from the
			// containing block's coordinate.
			final int x = (int) (this.func_226277_ct_());
			final int y = (int) (this.func_226278_cu_());
			final int z = (int) (this.func_226281_cx_());
			{
				Entity entity = this;
				// The death procedure gets x, y, z and world, with field_70170_p as the world; the
				// entity itself is not placed in the map.
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				AlligatorSnappingTurtleEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The first three values apply only if super registered that attribute; a missing one
			// is skipped without error.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.5);
			// field_111264_e is registered when absent, so the unconditional set to 6 on the next
			// line never meets null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6);
		}
	}

	public static class ModelSnappingTurtle extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightFrontPaw;
		private final ModelRenderer LeftFrontPaw;
		private final ModelRenderer Tail;
		private final ModelRenderer RightBackPaw;
		private final ModelRenderer LeftBackPaw;

		public ModelSnappingTurtle() {
			field_78090_t = 128;
			field_78089_u = 128;

			// Each part is a separate root rather than a child, so every pivot and box offset is
			// in whole-model space and each part is drawn on its own.
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 24.0F, 0.0F);
			// Constructor rotations form the resting pose. func_225597_a_ later overwrites the x
			// rotation of all four paws and the y rotation of Tail, while Body and Head keep the
			// angles set here.
			setRotationAngle(Body, -0.0873F, 0.0F, 0.0F);
			Body.func_78784_a(0, 34).func_228303_a_(-7.0F, -4.0F, -8.0F, 14.0F, 4.0F, 24.0F, 0.0F, false);
			Body.func_78784_a(0, 0).func_228303_a_(-9.0F, -10.0F, -10.0F, 18.0F, 6.0F, 28.0F, 0.0F, false);

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 20.0F, -8.0F);
			setRotationAngle(Head, -0.5236F, 0.6981F, -0.3491F);
			Head.func_78784_a(0, 0).func_228303_a_(-0.8787F, 1.0F, -6.1213F, 7.0F, 3.0F, 7.0F, 0.0F, false);
			Head.func_78784_a(32, 62).func_228303_a_(-1.8787F, -3.0F, -6.1213F, 8.0F, 8.0F, 8.0F, -1.2F, false);
			Head.func_78784_a(0, 62).func_228303_a_(-1.6402F, -2.6135F, -6.3534F, 8.0F, 4.0F, 8.0F, 0.0F, false);

			RightFrontPaw = new ModelRenderer(this);
			RightFrontPaw.func_78793_a(-6.0F, 22.0F, -8.0F);
			setRotationAngle(RightFrontPaw, -1.0472F, -0.2618F, -0.3491F);
			RightFrontPaw.func_78784_a(0, 40).func_228303_a_(-5.0F, -2.0F, -2.0F, 6.0F, 4.0F, 2.0F, 0.0F, false);

			LeftFrontPaw = new ModelRenderer(this);
			LeftFrontPaw.func_78793_a(6.0F, 22.0F, -8.0F);
			setRotationAngle(LeftFrontPaw, -1.0472F, 0.2618F, 0.3491F);
			LeftFrontPaw.func_78784_a(0, 34).func_228303_a_(-1.0F, -2.0F, -2.0F, 6.0F, 4.0F, 2.0F, 0.0F, false);

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 21.0F, 16.0F);
			Tail.func_78784_a(52, 34).func_228303_a_(-3.0F, -1.0F, 0.0F, 6.0F, 3.0F, 13.0F, 0.0F, false);

			RightBackPaw = new ModelRenderer(this);
			RightBackPaw.func_78793_a(-4.0F, 21.0F, 15.0F);
			setRotationAngle(RightBackPaw, -1.8326F, 0.6109F, -0.4363F);
			RightBackPaw.func_78784_a(0, 17).func_228303_a_(-6.3852F, -2.5253F, -1.3986F, 8.0F, 4.0F, 3.0F, 0.0F, false);

			LeftBackPaw = new ModelRenderer(this);
			LeftBackPaw.func_78793_a(4.0F, 21.0F, 15.0F);
			setRotationAngle(LeftBackPaw, -1.8326F, -0.6109F, 0.4363F);
			LeftBackPaw.func_78784_a(0, 10).func_228303_a_(-1.6148F, -2.5253F, -1.3986F, 8.0F, 4.0F, 3.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			// Only the light and overlay values reach each part; the colour and alpha arguments
			// are not forwarded.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightFrontPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftFrontPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightBackPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftBackPaw.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch) {
			// The front paws and RightBackPaw share func_76134_b(limbSwing) scaled by
			// limbSwingAmount, with the front paws negated so they move opposite RightBackPaw.
			// LeftBackPaw instead uses limbSwing * 0.6662 plus π, which gives it a
			// different rate and phase. When limbSwingAmount is 0, every swung angle becomes 0, so
			// a still turtle's paws lose the constructor's resting x rotations.
			this.LeftFrontPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1.0f)) * -1.0f * limbSwingAmount;
			this.Tail.field_78796_g = MathHelper.func_76134_b((float) (limbSwing * 1.0f)) * 1.0f * limbSwingAmount;
			this.LeftBackPaw.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.RightFrontPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1.0f)) * -1.0f * limbSwingAmount;
			this.RightBackPaw.field_78795_f = MathHelper.func_76134_b((float) (limbSwing * 1.0f)) * 1.0f * limbSwingAmount;
		}
	}
}
