/*
 * Defines a flying wasp mob as a mod element. initElements builds the EntityType into the static
 * field entity and queues suppliers for it and for a spawn egg. init adds the type to two jungle
 * biome spawn lists, a placement rule and the dungeon mob pool, and registerModels binds a
 * ModelWasp renderer on the client. CustomEntity extends CaveSpiderEntity, replaces its movement
 * controller and navigator with flying ones, adds goals that target players and bees, and passes
 * its block coordinates and world to WaspEntityDiesProcedure from func_70645_a. init,
 * registerModels and the packet constructor all read the static field, so initElements has to run
 * before them.
 */
package tld.sullysmod.modid.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Random;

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
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.procedures.WaspEntityDiesProcedure;

@SullysModModElements.ModElement.Tag
public class WaspEntity extends SullysModModElements.ModElement {
    /**
     * Stays null until initElements assigns it; the suppliers, spawn settings, renderer
     * registration and CustomEntity's packet constructor all read this one shared field.
     */
    public static EntityType entity = null;

    public WaspEntity(SullysModModElements instance) {
        // The 106 is handed to the superclass unchanged; registering on the mod event bus is what
        // lets the SubscribeEvent method registerModels receive the ModelRegistryEvent.
        super(instance, 106);
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    /**
     * Register the entity type and its spawn egg
     */
    @Override
    public void initElements() {
        // CustomEntity::new is used both as the normal factory and, through
        // setCustomClientFactory, as the factory that takes the spawn packet; the two 1.2f values
        // go to func_220321_a and "wasp" to func_206830_a before the registry name is set.
        entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
                .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
                .func_220321_a(1.2f, 1.2f).func_206830_a("wasp").setRegistryName("wasp");
        // The lambdas read the static field when they are called instead of capturing a value
        // here, so they return the type built on the line above.
        elements.entities.add(() -> entity);
        // The two negative ints are the egg's colour arguments, and the egg shares the registry
        // name "wasp" with the entity type because the two live in separate registries.
        elements.items.add(() -> new SpawnEggItem(entity, -14211289, -267693, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
                .setRegistryName("wasp"));
    }

    /**
     * Setup spawning the entities
     */
    @Override
    public void init(FMLCommonSetupEvent event) {
        // Add certain biomes to spawn the entity.
        for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
            // A biome qualifies if its key equals either ResourceLocation; with no namespace
            // given, both resolve to the minecraft namespace, so only these two vanilla jungle
            // variants match and every other biome reaches continue.
            boolean biomeCriteria = false;
            if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle_edge")))
                biomeCriteria = true;
            if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle_hills")))
                biomeCriteria = true;
            if (!biomeCriteria)
                continue;
            // Adds the wasp to the CREATURE list with weight 8 and group sizes from 1 to 7.
            biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 8, 1, 7));
        }
        // Uses ON_GROUND placement on the MOTION_BLOCKING_NO_LEAVES heightmap with AnimalEntity's
        // spawn predicate, even though CustomEntity extends CaveSpiderEntity and not AnimalEntity.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
        // Adds the type to Forge's dungeon spawner mob list with weight 180.
        DungeonHooks.addDungeonMob(entity, 180);
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Each call builds a new anonymous MobRenderer with a fresh ModelWasp and a shadow size of
        // 0.5f.
        RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
            return new MobRenderer(renderManager, new ModelWasp(), 0.5f) {
                @Override
                public ResourceLocation func_110775_a(Entity entity) {
                    // The same texture path is returned for every entity, whatever its state.
                    return new ResourceLocation("sullys_mod:textures/wasp.png");
                }
            };
        });
    }

    // Entity class
    public static class CustomEntity extends CaveSpiderEntity {

        /**
         * Used by the client factory; the packet's contents are ignored and the type comes from
         * the static field.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            this.field_70728_aV = 2;
            this.func_94061_f(false);
            // Setting these right after super replaces the inherited ground-based controller and
            // navigator, so the wasp moves and paths by flying; 10 and true are passed to
            // FlyingMovementController.
            this.field_70765_h = new FlyingMovementController(this, 10, true);
            this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
        }

        @Override
        protected void func_184651_r() {
            // super runs first, so the inherited goals stay and the ones below are added alongside
            // them.
            super.func_184651_r();
            // Targeting goals go into field_70715_bh and action goals into field_70714_bg; the
            // numbers 1 to 8 run across both selectors, and players get a lower number than bees.
            this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, BeeEntity.class, false, false));
            this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 3, true));
            this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, (float) 2));
            // A RandomWalkingGoal with speed 2 and interval 20 whose position choice is replaced
            // below.
            this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 2, 20) {
                @Override
                protected Vec3d func_190864_f() {
                    Random random = CustomEntity.this.func_70681_au();
                    // Each axis is offset by (r * 2 - 1) * 16 for a new r in [0, 1), so the range
                    // runs from -16 up to just under 16: r = 0.75 gives +8 and r = 0 gives -16.
                    // All three draws come from the same Random, and no check for blocks or ground
                    // is made.
                    double dir_x = CustomEntity.this.func_226277_ct_() + (double) ((random.nextFloat() * 2 - 1) * 16);
                    double dir_y = CustomEntity.this.func_226278_cu_() + (double) ((random.nextFloat() * 2 - 1) * 16);
                    double dir_z = CustomEntity.this.func_226281_cx_() + (double) ((random.nextFloat() * 2 - 1) * 16);
                    return new Vec3d(dir_x, dir_y, dir_z);
                }
            });
            this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 1));
            // HurtByTargetGoal is built with no excluded classes, then func_220794_a is given this
            // entity's own class.
            this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this, new Class[0]).func_220794_a(this.getClass()));
            this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223224_c_;
        }

        @Override
        protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
            super.func_213333_a(source, looting, recentlyHitIn);
        }

        @Override
        public SoundEvent func_184639_G() {
            // The sound is looked up by name in the Forge registry on every call; the three sound
            // methods differ only in the key they use.
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:waspambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:wasphurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:waspdeath"));
        }


        @Override
        protected float func_70599_aP() {
            return 1.0F;
        }

        @Override
        public boolean func_225503_b_(float distance, float damageMultiplier) {
            // Returns false for every distance and multiplier.
            return false;
        }

        @Override
        public void func_70645_a(DamageSource source) {
            // The superclass handling runs before the procedure is called.
            super.func_70645_a(source);
    
            // The int cast truncates toward zero, so 3.7 becomes 3 but -3.7 becomes -3 rather than
            // -4; for negative positions this is one block off from flooring.
            int x = (int) this.func_226277_ct_();
            int y = (int) this.func_226278_cu_();
            int z = (int) this.func_226281_cx_();
            Entity entity = this;
            {
                // The procedure gets its inputs through a string-keyed map: boxed Integers under
                // x, y and z, and the World under world.
                HashMap<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                WaspEntityDiesProcedure.executeProcedure($_dependencies);
            }
        }

        @Override
        protected void func_110147_ax() {
            // The first three attributes are set only if super already created them. The last two
            // are registered through func_110140_aT().func_111150_b when missing, so the
            // unconditional set that follows each one never sees null.
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25);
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
         * Empty override, so y, onGroundIn, state and pos are ignored.
         */
        @Override
        protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        }

        @Override
        public void func_189654_d(boolean ignored) {
            // true is passed to super whatever the argument is, so a call with false has the same
            // effect as a call with true.
            super.func_189654_d(true);
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            // Reapplies true after every super call, so any change made during super's run is
            // overwritten on the same call.
            this.func_189654_d(true);
        }
    }

    // Make the model
    public static class ModelWasp extends EntityModel<Entity> {
        /**
         * These five parts are built in the constructor and drawn in func_225598_a_, and
         * func_225597_a_ changes the Head and wing angles.
         */
        private final ModelRenderer BackBody;
        private final ModelRenderer MiddleBody;
        private final ModelRenderer Head;
        private final ModelRenderer LeftWing;
        private final ModelRenderer RightWing;

        public ModelWasp() {
            // Both sizes are set before any ModelRenderer is built with this model.
            field_78090_t = 128;
            field_78089_u = 128;

            BackBody = new ModelRenderer(this);
            BackBody.func_78793_a(1.0F, 15.0F, 3.0F);
            // The head code below converts degrees into these same fields, so the values are
            // radians; 0.2618 is about 15 degrees and 0.0873 about 5.
            setRotationAngle(BackBody, -0.2618F, 0.0F, 0.0F);
            BackBody.func_78784_a(0, 0).func_228303_a_(-5.0F, -4.8217F, -0.4741F, 8.0F, 10.0F, 18.0F, 0.0F, false);
            BackBody.func_78784_a(12, 12).func_228303_a_(-1.0F, -0.0805F, 18.4918F, 0.0F, 3.0F, 3.0F, 0.0F, false);

            MiddleBody = new ModelRenderer(this);
            MiddleBody.func_78793_a(0.0F, 15.0F, -1.0F);
            MiddleBody.func_78784_a(0, 28).func_228303_a_(-2.5F, -3.5F, -7.0F, 5.0F, 7.0F, 13.0F, 0.0F, false);
            MiddleBody.func_78784_a(0, 48).func_228303_a_(-1.5F, 3.5F, -5.0F, 3.0F, 5.0F, 9.0F, 0.0F, false);

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 15.0F, -8.0F);
            setRotationAngle(Head, 0.0873F, 0.0F, 0.0F);
            Head.func_78784_a(36, 36).func_228303_a_(-4.0F, -4.0076F, -7.1743F, 8.0F, 8.0F, 8.0F, 0.0F, false);
            Head.func_78784_a(45, 21).func_228303_a_(-3.0F, -5.0076F, -14.1743F, 0.0F, 4.0F, 7.0F, 0.0F, false);
            Head.func_78784_a(53, 21).func_228303_a_(3.0F, -5.0076F, -14.1743F, 0.0F, 4.0F, 7.0F, 0.0F, false);

            LeftWing = new ModelRenderer(this);
            LeftWing.func_78793_a(1.5F, 13.0F, -2.0F);
            // The wings get -0.2618 and 0.2618 on the field written from y, mirroring each other;
            // the right wing's box starts at -19.2235, so it extends from its pivot in the
            // opposite direction to the left wing.
            setRotationAngle(LeftWing, 0.0F, -0.2618F, 0.0F);
            LeftWing.func_78784_a(25, 9).func_228303_a_(-0.7765F, -0.5F, -4.8978F, 20.0F, 0.0F, 9.0F, 0.0F, false);

            RightWing = new ModelRenderer(this);
            RightWing.func_78793_a(-1.5F, 13.0F, -2.0F);
            setRotationAngle(RightWing, 0.0F, 0.2618F, 0.0F);
            RightWing.func_78784_a(25, 0).func_228303_a_(-19.2235F, -0.5F, -4.8978F, 20.0F, 0.0F, 9.0F, 0.0F, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
                               float green, float blue, float alpha) {
            // Only light and overlay are passed to each part; the colour and alpha arguments are
            // ignored.
            BackBody.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            MiddleBody.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            LeftWing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            RightWing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                float headPitch) {
            // Dividing by 180/π converts degrees to radians: a yaw of 90 gives about 1.5708. The
            // pitch line overwrites the 0.0873 tilt that the constructor set on the same Head
            // field.
            this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
            // Both wings use one func_76134_b value scaled by 1.5 and limbSwingAmount, with
            // opposite signs so they mirror each other; with limbSwingAmount 0, both fields become
            // 0.
            this.LeftWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 1.5F) * -1.5F * limbSwingAmount;
            this.RightWing.field_78808_h = MathHelper.func_76134_b(limbSwing * 1.5F) * 1.5F * limbSwingAmount;
        }
    }
}
