/*
 * Defines a frog creature and wires it into the game. initElements builds the EntityType and a
 * matching spawn egg, init adds it to the swamp spawn list with a ground placement rule, and
 * registerModels binds a client renderer that draws ModelFrog. The static entity field is shared
 * by all of these and by CustomEntity's constructors, so initElements must run before any of them.
 * CustomEntity builds on rabbit behaviour with extra goals, custom sounds, attribute values and a
 * death hook that hands block coordinates and the world to FrogEntityDiesProcedure.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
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
import tld.sullysmod.modid.procedures.FrogEntityDiesProcedure;

@SullysModModElements.ModElement.Tag
public class FrogEntity extends SullysModModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; every other member here reads it, so any earlier
	 * read sees null.
	 */
	public static EntityType entity = null;
	public FrogEntity(SullysModModElements instance) {
		super(instance, 104);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Both the normal factory and the client factory build CustomEntity; the client one goes
		// through the packet constructor, which reads the static entity field again.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.2f, 1.4f)).func_206830_a("frog")
						.setRegistryName("frog");
		// A supplier is added rather than the value, so the field is read when the registry asks
		// for it.
		elements.entities.add(() -> entity);
		// The egg wraps the same entity type; the item has its own registry, so sharing the name
		// "frog" with the entity does not clash.
		elements.items.add(() -> new SpawnEggItem(entity, -8933334, -8911, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("frog"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Only the biome whose key equals "swamp" gets the frog; a plain ResourceLocation gets the
		// default namespace, so "minecraft:swamp" matches and "minecraft:swamp_hills" does not.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("swamp")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Spawn entry with weight 8 and groups of 1 to 4 frogs.
			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 8, 1, 4));
		}
		// Placement is registered once, outside the loop, so it holds even if no biome matched.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
	}
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Client-only; the renderer uses a 0.5 shadow size and returns the same texture for every
		// frog.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelFrog(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("sullys_mod:textures/frog.png");
				}
			};
		});
	}
	/**
	 * Extends the rabbit, so all rabbit behaviour is inherited unless overridden below.
	 */
	public static class CustomEntity extends RabbitEntity {
		/**
		 * The packet is ignored; the type always comes from the static field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			// Rabbit goals are registered first, then these are added with priorities 1 to 5;
			// lower numbers take precedence in the goal selector. The avoid goal keeps away from
			// alligator snapping turtles within 6 blocks.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal<>(this, AlligatorSnappingTurtleEntity.CustomEntity.class, 6, 1.0D,
					2.0D));
			this.field_70715_bh.func_75776_a(2,
					new HurtByTargetGoal(this).func_220794_a(new Class[]{this.getClass()}));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1.5D));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));

			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public CustomEntity func_90011_a(AgeableEntity ageable) {
			// The child is a new instance of the static type in the parent's world, whatever the
			// other parent is.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		/**
		 * Each sound is looked up in the registry by id on every call.
		 */
		public SoundEvent func_184639_G() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:frogambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:froghurt"));
		}

		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:frogdeath"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Immune to drowning damage
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			super.func_70645_a(source);
			// The int cast truncates toward zero, so x = -0.7 gives 0, not -1.
			int x = (int) func_226277_ct_();
			int y = (int) func_226278_cu_();
			int z = (int) func_226281_cx_();
			Entity entity = this;
			Entity sourceentity = source.func_76346_g();
			{
				// Super runs first, then the procedure receives only the keys x, y, z and world.
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				FrogEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			// Each value is set only when the attribute exists; nothing is added for the first
			// three.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// This attribute is registered when missing, so the unguarded set below never sees
			// null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
	}

	/**
	 * The frog is built from ten cubes, of which only six are roots; bone3, bone5, bone9 and
	 * bone10 hang from legs or the head and move with them.
	 */
	public static class ModelFrog extends EntityModel<Entity> {
		private final ModelRenderer Body;
		private final ModelRenderer RightbackLeg;
		private final ModelRenderer bone3;
		private final ModelRenderer LeftbackLeg;
		private final ModelRenderer bone5;
		private final ModelRenderer RightfrontLeg;
		private final ModelRenderer Leftfronleg;
		private final ModelRenderer Head;
		private final ModelRenderer bone9;
		private final ModelRenderer bone10;

		public ModelFrog() {
			field_78090_t = 64;
			field_78089_u = 64;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 19.0F, 0.0F);
			// Angles are in radians: -0.1745 is about -10 degrees and 0.0873 about 5.
			setRotationAngle(Body, -0.1745F, 0.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0114F, -4.9135F, 8.0F, 7.0F, 13.0F, 0.0F, false);

			RightbackLeg = new ModelRenderer(this);
			RightbackLeg.func_78793_a(-4.0F, 20.0F, 5.0F);
			setRotationAngle(RightbackLeg, -0.1745F, 0.0F, 0.0873F);
			RightbackLeg.func_78784_a(16, 33).func_228303_a_(-1.9089F, -1.5617F, -2.8648F, 2.0F, 5.0F, 6.0F, 0.0F, false);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(0.3709F, 0.7034F, -0.2866F);
			// Attaching makes the child's pivot relative to RightbackLeg, so it follows that leg's
			// position and rotation.
			RightbackLeg.func_78792_a(bone3);
			setRotationAngle(bone3, 0.1745F, 0.0F, -0.0873F);
			bone3.func_78784_a(29, 0).func_228303_a_(-3.4454F, 2.2699F, -5.035F, 5.0F, 1.0F, 9.0F, 0.0F, false);

			LeftbackLeg = new ModelRenderer(this);
			LeftbackLeg.func_78793_a(4.0F, 20.0F, 5.0F);
			setRotationAngle(LeftbackLeg, -0.1745F, 0.0F, -0.0873F);
			LeftbackLeg.func_78784_a(0, 32).func_228303_a_(-0.0911F, -1.5617F, -2.8648F, 2.0F, 5.0F, 6.0F, 0.0F, false);

			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(-0.3747F, -5.558F, 1.6982F);
			LeftbackLeg.func_78792_a(bone5);
			setRotationAngle(bone5, 0.1745F, 0.0F, 0.0873F);
			bone5.func_78784_a(19, 23).func_228303_a_(-1.0092F, 8.3809F, -8.0918F, 5.0F, 1.0F, 9.0F, 0.0F, false);

			RightfrontLeg = new ModelRenderer(this);
			RightfrontLeg.func_78793_a(-4.0F, 19.0F, -4.0F);
			setRotationAngle(RightfrontLeg, -0.1745F, 0.0F, 0.1745F);
			RightfrontLeg.func_78784_a(32, 33).func_228303_a_(-1.6736F, -0.5557F, -0.8483F, 2.0F, 6.0F, 3.0F, 0.0F, false);

			Leftfronleg = new ModelRenderer(this);
			Leftfronleg.func_78793_a(4.0F, 19.0F, -4.0F);
			setRotationAngle(Leftfronleg, -0.1745F, 0.0F, -0.1745F);
			Leftfronleg.func_78784_a(0, 0).func_228303_a_(-0.3264F, -0.5557F, -0.8483F, 2.0F, 6.0F, 3.0F, 0.0F, false);

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 17.0F, -5.0F);
			Head.func_78784_a(0, 20).func_228303_a_(-3.5F, -2.5F, -6.0F, 7.0F, 5.0F, 7.0F, 0.0F, false);

			bone9 = new ModelRenderer(this);
			bone9.func_78793_a(-1.0F, -3.0038F, -2.9128F);
			Head.func_78792_a(bone9);
			bone9.func_78784_a(10, 32).func_228303_a_(-2.5F, -1.4962F, -0.0872F, 2.0F, 2.0F, 3.0F, 0.0F, false);

			bone10 = new ModelRenderer(this);
			bone10.func_78793_a(-1.0F, -3.0038F, -0.9128F);
			Head.func_78792_a(bone10);
			bone10.func_78784_a(38, 20).func_228303_a_(2.5F, -1.4962F, -2.0872F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
						   float green, float blue, float alpha) {
			// Only the roots are rendered, as children are drawn through their parents; the colour
			// and alpha arguments are not used.
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightbackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftbackLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightfrontLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leftfronleg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Sets x, y and z rotation in radians on the given part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by 180/π converts degrees to radians, e.g. a 90 degree yaw gives about
			// 1.571.
			this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Front legs share the sign -1 and back legs +1, so fronts swing opposite the backs;
			// with limbSwing 0 and amount 1 the fronts get -1 radian and the backs +1. These
			// writes replace the x tilts set in the constructor.
			this.Leftfronleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.RightbackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.LeftbackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.RightfrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		}
	}
}
