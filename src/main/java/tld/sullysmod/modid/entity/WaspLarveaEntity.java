/*
 * Defines a small ground-bound larva mob as a mod element, built the same way as the wasp.
 * initElements stores a MONSTER EntityType in the static entity field and queues suppliers for it
 * and for a spawn egg, and registerModels binds a ModelWaspLarvea renderer on the client.
 * CustomEntity extends MonsterEntity, keeps its inherited ground movement, and targets players and
 * bees. This class sets no biome spawn entries, placement rule or dungeon registration.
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
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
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
public class WaspLarveaEntity extends SullysModModElements.ModElement {
    /**
     * Stays null until initElements assigns it; the suppliers, the renderer registration and the
     * packet constructor all read it.
     */
    public static EntityType entity = null;

    public WaspLarveaEntity(SullysModModElements instance) {
        // The 110 is handed to the superclass unchanged; registering on the mod event bus lets
        // registerModels receive its event.
        super(instance, 110);
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    /**
     * Register the entity type and its spawn egg
     */
    @Override
    public void initElements() {
        // Classified as MONSTER, with 0.6f passed twice to func_220321_a and "wasp_larvea" used as
        // both the func_206830_a string and the registry name.
        entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
                .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
                .func_220321_a(0.6f, 0.6f).func_206830_a("wasp_larvea").setRegistryName("wasp_larvea");
        // The lambdas read the static field when called, so they return the type assigned just
        // above.
        elements.entities.add(() -> entity);
        // The second colour int matches the first colour of the wasp's egg.
        elements.items.add(() -> new SpawnEggItem(entity, -1386824, -14211289, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
                .setRegistryName("wasp_larvea"));
    }

    /**
     * Register the entity renderer
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
            // Each call builds a new anonymous MobRenderer with a fresh ModelWaspLarvea and a
            // shadow size of 0.5f.
            return new MobRenderer(renderManager, new ModelWaspLarvea(), 0.5f) {
                @Override
                public ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("sullys_mod:textures/wasplarvea.png");
                }
            };
        });
    }

    // Entity class
    public static class CustomEntity extends MonsterEntity {

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // Ignores the packet and takes the type from the static field.
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            // No movement controller or navigator is replaced, so the larva keeps the ones
            // inherited from MonsterEntity.
            super(type, world);
            this.field_70728_aV = 0;
            this.func_94061_f(false);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // The targeting order matches the wasp's, but melee uses speed 1.2, RandomWalkingGoal
            // keeps its own position choice at speed 1, and SwimGoal is added last at 7.
            this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, BeeEntity.class, false, false));
            this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2, true));
            this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
            this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this, new Class[0]).func_220794_a(this.getClass()));
            this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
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
            // With no namespace, these keys resolve to minecraft, so all three methods look up the
            // vanilla silverfish sounds by name on each call.
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.silverfish.ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.silverfish.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.silverfish.death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0F;
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // 0.2, 10 and 0 are applied only if super created those attributes; field_111264_e is
            // registered when missing, so the set to 3 that follows never sees null.
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
                this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
        }
    }

    // Make the model
    public static class ModelWaspLarvea extends EntityModel<Entity> {
        private final ModelRenderer bone;
        private final ModelRenderer bone2;

        public ModelWaspLarvea() {
            // Both sizes are set to 64 before either ModelRenderer is built.
            field_78090_t = 64;
            field_78089_u = 64;

            bone = new ModelRenderer(this);
            bone.func_78793_a(0.0F, 22.0F, 1.0F);
            // Both boxes take the texture offset 0, 0 from func_78784_a.
            bone.func_78784_a(0, 0).func_228303_a_(-3.0F, -3.0F, -6.0F, 6.0F, 5.0F, 12.0F, 0.0F, false);

            bone2 = new ModelRenderer(this);
            // bone2's pivot sits 6 units toward negative z from bone's pivot, at the same height.
            bone2.func_78793_a(0.0F, 22.0F, -5.0F);
            bone2.func_78784_a(0, 0).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 3.0F, 2.0F, 0.0F, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
                float green, float blue, float alpha) {
            // Only light and overlay are passed on; the colour and alpha arguments are ignored.
            bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Only bone2 follows the head angles, converted from degrees to radians (a pitch of 45
            // gives about 0.7854); bone is never rotated.
            this.bone2.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.bone2.field_78795_f = headPitch / (180F / (float) Math.PI);
        }
    }
}
