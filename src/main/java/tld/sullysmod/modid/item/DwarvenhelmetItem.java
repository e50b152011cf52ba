/*
 * Registers one head-slot armor item built on an anonymous armor material, and runs a procedure
 * each time the armor tick fires for a player wearing it. initElements creates the material first,
 * then queues a supplier that builds the ArmorItem with that material, a texture path chooser and
 * an onArmorTick hook. The hook passes the wearing player to DwarvenhelmetHelmetTickEventProcedure
 * in a map under the key "entity". Forge fills the static holder fields from the registry by name,
 * so they read null until registration has run.
 */
package tld.sullysmod.modid.item;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.procedures.DwarvenhelmetHelmetTickEventProcedure;

@SullysModModElements.ModElement.Tag
public class DwarvenhelmetItem extends SullysModModElements.ModElement {
	/**
	 * Holds the item registered below as "dwarvenhelmethelmet"; the holder key must name the same
	 * object as that registry name for the field to be filled.
	 */
	@ObjectHolder("sullys_mod:dwarvenhelmethelmet")
	public static final Item helmet = null;
	@ObjectHolder("sullys_mod:dwarvenhelmetbody")
	public static final Item body = null;
	@ObjectHolder("sullys_mod:dwarvenhelmetlegs")
	public static final Item legs = null;
	@ObjectHolder("sullys_mod:dwarvenhelmetboots")
	public static final Item boots = null;

	public DwarvenhelmetItem(SullysModModElements instance) {
		super(instance, 79);
	}

	@Override
	public void initElements() {
		// Each per-slot method indexes a four-entry array by the slot's func_188454_b index, so
		// only indices 0 to 3 work and any other index throws ArrayIndexOutOfBoundsException.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Worked value: a slot with index 1 gives 15 * 35 = 525, and index 3 gives 11 * 35
				// = 385.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 35;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				return new int[]{2, 5, 6, 3}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "dwarvenhelmet";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		// The lambda defers construction, so the ArmorItem is built only when the collected
		// supplier is invoked, and it reuses the single material instance created above.
		elements.items.add(() ->

		new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The leg slot picks the layer 2 texture and every other slot layer 1, so for this
				// head item the path is
				// "sullys_mod:textures/models/armor/dwarvenhelmet_layer_1_layer_1.png".
				return "sullys_mod:textures/models/armor/dwarvenhelmet_layer_1_layer_"
						+ (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// The superclass tick runs first, so the procedure sees the state left after the
				// default armor tick.
				super.onArmorTick(itemstack, world, entity);
				int x = (int) entity.func_226277_ct_();
				int y = (int) entity.func_226278_cu_();
				int z = (int) entity.func_226281_cx_();
				// A fresh map is built on every tick, and its only entry is the wearing player.
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DwarvenhelmetHelmetTickEventProcedure.executeProcedure($_dependencies);
			}
		}.setRegistryName("dwarvenhelmethelmet"));
	}
}
