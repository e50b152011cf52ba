/*
 * Defines a hostile water mob, registers it, adds it to the spawn lists of two ocean biomes and
 * supplies its client model and renderer. The shared static entity type is built in initElements
 * and read later by the spawn setup in init, by the renderer registration and by the packet
 * constructor, so initElements must run before any of them. The entity swaps in its own movement
 * controller and a swimmer navigator, and its goals make it roam and attack players, other sharks,
 * fish, squid, animals and ambient mobs. The model draws Body, which carries the head, jaw and
 * fins, plus three tail pieces that swing with movement.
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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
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
public class ZombiesharkEntity extends SullysModModElements.ModElement {
   /**
    * Holds null until initElements runs; every later use (spawn lists, placement rule, renderer,
    * packet constructor) reads this one shared instance.
    */
   public static EntityType entity = null;

   public ZombiesharkEntity(SullysModModElements instance) {
      super(instance,74);
      // Registering this element on the mod event bus is what lets the annotated registerModels
      // method below receive its event.
      FMLJavaModLoadingContext.get().getModEventBus().register(this);
   }

   @Override
   public void initElements() {
      // The client factory is the packet constructor, so client-side copies are built from the
      // same static type; updates go out every 3 ticks to players within a tracking range of 64.
      entity = (EntityType) EntityType.Builder.<ZombiesharkEntity.CustomEntity>func_220322_a(ZombiesharkEntity.CustomEntity::new, EntityClassification.WATER_CREATURE).setShouldReceiveVelocityUpdates(true)
              .setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ZombiesharkEntity.CustomEntity::new).func_220321_a(1.5F, 0.9F).func_206830_a("zombieshark").setRegistryName("zombieshark");
      // The supplier reads the static field when it is called, so it gives back whatever type
      // initElements last stored.
      elements.entities.add(() -> entity);
   }

   @Override
   public void init(FMLCommonSetupEvent event) {
      // Walks every registered biome and keeps only the two whose registry key matches one of the
      // two ocean names; any other biome is skipped by the continue.
      for(Biome biome : ForgeRegistries.BIOMES.getValues()) {
         boolean biomeCriteria = false;
         if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_ocean")))
            biomeCriteria = true;
         if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_warm_ocean")))
            biomeCriteria = true;
         if (!biomeCriteria)
            continue;
         // Adds a spawn entry with weight 1 and a group size of exactly 1 to the water-creature
         // list of each matching biome.
         biome.func_76747_a(EntityClassification.WATER_CREATURE).add(new Biome.SpawnListEntry(entity, 1, 1, 1));
      }
      // Spawn placement uses the in-water rule and reuses the squid's spawn predicate, so this mob
      // is checked the same way squid are.
      EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.IN_WATER, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, SquidEntity::func_223365_b);
   }

   @SubscribeEvent
   @OnlyIn(Dist.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      // The renderer uses the custom model with a 0.3 shadow size and always returns one fixed
      // texture, whichever entity is passed in.
      RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> new MobRenderer(renderManager, new ZombiesharkEntity.ModelZombieshark(), 0.3f) {
         public ResourceLocation func_110775_a(Entity entity) {
            return new ResourceLocation("sullys_mod:textures/zombieshark.png");
         }
      });
   }

   /**
    * Server-side and client-side instances are both built through the type constructor; the packet
    * form only adds the lookup of the shared static type.
    */
   public static class CustomEntity extends MonsterEntity {
      public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
         this(entity, world);
      }

      public CustomEntity(EntityType<CustomEntity> type, World world) {
         super(type, world);
         // Sets two inherited values on each new instance before the AI parts below are replaced.
         this.field_70728_aV = 2;
         this.func_94061_f(false);
         // Swims toward the move target, turning and adjusting vertical speed along the way
         this.field_70765_h = new MovementController(this) {
            @Override
            public void func_75641_c() {
               // While the entity is in the tested fluid, this pushes it up by 0.005 on every
               // update, whether or not it has a move target.
               if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a))
                  CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0, 0.005, 0));
               // Steering runs only while the controller is in the move-to state and the navigator
               // check passes; otherwise the else branch drops speed to zero, so the shark drifts.
               if (this.field_188491_h == MovementController.Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
                  double dx = this.field_75646_b - CustomEntity.this.func_226277_ct_();
                  double dy = this.field_75647_c - CustomEntity.this.func_226278_cu_();
                  double dz = this.field_75644_d - CustomEntity.this.func_226281_cx_();
                  // Turns dy into the vertical share of the heading by dividing it by a value
                  // built from the squared offsets; if that value is 5 for offsets (0, 3, 4), dy
                  // becomes 0.6.
                  dy = dy / MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
                  // The target yaw comes from the horizontal offsets, converted from radians to
                  // degrees and shifted by 90, and the controller's helper moves the current yaw
                  // toward it with a limit of 90.
                  CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z, (float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) - 90.0F, 90.0F);
                  // Copying yaw into the body rotation keeps the body pointed the same way as the
                  // head while swimming.
                  CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
                  // Speed eases toward the goal speed (controller speed times the attribute value)
                  // by a factor of 0.125 each update instead of jumping, so bursts build up over
                  // several ticks.
                  CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125F, CustomEntity.this.func_70689_ay(),
                          (float) (this.field_75645_e * CustomEntity.this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e())));
                  // Adds vertical velocity of speed times dy times 0.1; with speed 0.4 and dy 0.6
                  // that is 0.024 upward, so climbing slows as the path levels out.
                  CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0, CustomEntity.this.func_70689_ay() * dy * 0.1, 0));
               } else {
                  CustomEntity.this.func_70659_e(0f);
               }
            }
         };
         // A swimmer navigator replaces the default one so that paths are planned through water.
         this.field_70699_by = new SwimmerPathNavigator(this, this.field_70170_p);
      }

      @Override
      protected void func_184651_r() {
         // The superclass goals are kept; the goals below are added to the two goal collections
         // with priority numbers, where lower numbers are preferred.
         super.func_184651_r();
         // Random swimming and the melee attack go into one collection at priorities 1 and 10,
         // while the target choices from players down to ambient mobs go into the other at 2
         // through 11.
         this.field_70714_bg.func_75776_a(1, new RandomSwimmingGoal(this, 4d, 40));
         this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
         this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, SharkEntity.CustomEntity.class, false, false));
         this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal(this, SquidEntity.class, false, false));
         this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, CodEntity.class, false, false));
         this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, TropicalFishEntity.class, false, false));
         this.field_70715_bh.func_75776_a(7, new NearestAttackableTargetGoal(this, SalmonEntity.class, false, false));
         this.field_70715_bh.func_75776_a(8, new NearestAttackableTargetGoal(this, AnimalEntity.class, false, false));
         this.field_70715_bh.func_75776_a(9, new NearestAttackableTargetGoal(this, AmbientEntity.class, false, false));
         // The melee goal runs at a speed factor of 7, and its true flag keeps it chasing the
         // target even when it is not in view.
         this.field_70714_bg.func_75776_a(10, new MeleeAttackGoal(this, 7d, true));
         this.field_70715_bh.func_75776_a(11, (new HurtByTargetGoal(this)).func_220794_a(this.getClass()));
      }

      public CreatureAttribute func_70668_bt() {
         return CreatureAttribute.field_223223_b_;
      }

      @Override
      protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
         // The superclass drops come first, and then one extra stack of a count of 1 of a fixed
         // item is always added, whatever the source or looting level.
         super.func_213333_a(source, looting, recentlyHitIn);
         this.func_199701_a_(new ItemStack(Items.field_151078_bh, (int) (1)));
      }

      public SoundEvent func_184639_G() {
         return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
      }

      /**
       * The hurt and death sounds are looked up in the Forge sound registry by name at each call,
       * and the result is cast to a sound event.
       */
      public SoundEvent func_184601_bQ(DamageSource ds) {
         return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.hostile.hurt"));
      }

      public SoundEvent func_184615_bR() {
         return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.hostile.death"));
      }

      @Override
      protected float func_70599_aP() {
         return 1F;
      }

      @Override
      protected void func_110147_ax() {
         // Only three of the four attributes are set when they are already present; the last one
         // is registered first if it is missing, so setting it to 5 never runs on an absent
         // attribute.
         super.func_110147_ax();
         if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
         if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50);
         if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
            this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1);
         if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
            this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
         this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5);
      }

      @Override
      public boolean func_70648_aU() {
         return true;
      }

      @Override
      public boolean func_205019_a(IWorldReader worldreader) {
         // Passes the entity and a shape built from its bounding box to the world reader's check
         // and returns that result directly.
         return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(this.func_174813_aQ()));
      }

      @Override
      public boolean func_96092_aw() {
         return false;
      }
   }

   /**
    * Body is the root part; Head, Jaw and the fins are handed to Body and are not rendered on
    * their own, so they draw only through it, while the three tail parts are separate roots.
    */
   public static class ModelZombieshark extends EntityModel<Entity> {
      private final ModelRenderer Body;
      private final ModelRenderer Head;
      private final ModelRenderer Jaw;
      private final ModelRenderer BackFin;
      private final ModelRenderer RightFin;
      private final ModelRenderer LeftFin;
      private final ModelRenderer FrontTailpart;
      private final ModelRenderer BackTailpart;
      private final ModelRenderer TailFin;

      public ModelZombieshark() {
         // Both model-wide fields are set to 128, and the texture offsets used below stay within
         // that range.
         field_78090_t = 128;
         field_78089_u = 128;

         Body = new ModelRenderer(this);
         Body.func_78793_a(0.0F, 24.0F, -23.0F);
         Body.func_78784_a(0, 37).func_228303_a_(-4.0F, -12.0F, 5.0F, 8.0F, 12.0F, 25.0F, 0.0F, false);
         // Each main part adds a second box with the same size from another texture offset and a
         // negative last argument, layered over the first box.
         Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -12.0F, 5.0F, 8.0F, 12.0F, 25.0F, -0.3F, false);

         Head = new ModelRenderer(this);
         Head.func_78793_a(0.0F, -4.0F, 5.0F);
         Body.func_78792_a(Head);
         Head.func_78784_a(65, 29).func_228303_a_(-4.0F, -8.0F, -8.0F, 8.0F, 6.0F, 8.0F, 0.0F, false);
         Head.func_78784_a(41, 41).func_228303_a_(-4.0F, -8.0F, -8.0F, 8.0F, 6.0F, 8.0F, -0.5F, false);

         Jaw = new ModelRenderer(this);
         Jaw.func_78793_a(0.0F, -4.0F, 5.0F);
         Body.func_78792_a(Jaw);
         Jaw.func_78784_a(66, 48).func_228303_a_(-4.0F, -0.5F, -7.0F, 8.0F, 3.0F, 7.0F, 0.0F, false);
         Jaw.func_78784_a(67, 0).func_228303_a_(-4.0F, -1.5F, -7.0F, 8.0F, 2.0F, 7.0F, -0.01F, false);

         BackFin = new ModelRenderer(this);
         BackFin.func_78793_a(-1.3073F, -12.0F, 16.9429F);
         Body.func_78792_a(BackFin);
         // The fins get fixed rotations here, and the animation method never changes them, so they
         // keep these angles at all times.
         setRotationAngle(BackFin, -0.6109F, 0.0F, 0.0F);
         BackFin.func_78784_a(57, 65).func_228303_a_(0.3073F, -8.1808F, -3.3693F, 2.0F, 12.0F, 9.0F, 0.0F, false);
         BackFin.func_78784_a(0, 36).func_228303_a_(1.3073F, -8.1808F, -3.3693F, 0.0F, 12.0F, 9.0F, 0.0F, false);

         RightFin = new ModelRenderer(this);
         RightFin.func_78793_a(-5.3073F, -2.0F, 15.9429F);
         Body.func_78792_a(RightFin);
         setRotationAngle(RightFin, 0.0F, 0.2618F, -0.3491F);
         RightFin.func_78784_a(70, 58).func_228303_a_(-5.6927F, 0.0F, -2.9429F, 8.0F, 1.0F, 7.0F, 0.0F, false);

         LeftFin = new ModelRenderer(this);
         LeftFin.func_78793_a(5.3073F, -2.0F, 15.9429F);
         Body.func_78792_a(LeftFin);
         setRotationAngle(LeftFin, 0.0F, -0.2618F, 0.3491F);
         LeftFin.func_78784_a(34, 55).func_228303_a_(-2.3073F, 1.0F, -2.9429F, 8.0F, 0.0F, 7.0F, 0.0F, false);

         FrontTailpart = new ModelRenderer(this);
         FrontTailpart.func_78793_a(0.0F, 18.0F, 6.0F);
         FrontTailpart.func_78784_a(41, 0).func_228303_a_(-3.0F, -5.0F, -1.0F, 6.0F, 10.0F, 14.0F, 0.0F, false);
         FrontTailpart.func_78784_a(0, 74).func_228303_a_(-3.0F, -5.0F, -1.0F, 6.0F, 10.0F, 14.0F, -0.3F, false);

         BackTailpart = new ModelRenderer(this);
         BackTailpart.func_78793_a(0.0F, 18.0F, 3.0F);
         BackTailpart.func_78784_a(0, 25).func_228303_a_(0.0F, -4.0F, 14.0F, 0.0F, 8.0F, 12.0F, 0.0F, false);

         TailFin = new ModelRenderer(this);
         TailFin.func_78793_a(0.0F, 16.0F, 1.0F);
         TailFin.func_78784_a(0, 0).func_228303_a_(-1.0F, -6.4791F, 26.0456F, 2.0F, 14.0F, 10.0F, 0.0F, false);
         TailFin.func_78784_a(40, 76).func_228303_a_(0.0F, -6.4791F, 27.0456F, 0.0F, 14.0F, 10.0F, 0.0F, false);
      }

      @Override
      public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
         // Only the four root parts are rendered, and the colour and alpha arguments are not
         // passed on.
         Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
         FrontTailpart.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
         BackTailpart.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
         TailFin.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
      }

      /**
       * Writes the three rotation fields of the given part; it is used only for the fixed fin
       * angles in the constructor.
       */
      public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
         modelRenderer.field_78795_f = x;
         modelRenderer.field_78796_g = y;
         modelRenderer.field_78808_h = z;
      }

      @Override
      public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
         // All three tail parts get the same yaw value from limbSwing multiplied by minus
         // limbSwingAmount, so they swing in step; when limbSwingAmount is 0, as for a still
         // shark, the angle is 0 and the tail stays straight.
         this.FrontTailpart.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
         this.TailFin.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
         this.BackTailpart.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
      }
   }
}
