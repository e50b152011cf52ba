/*
 * Registers a plain edible item with no procedure hook. Its constructor attaches a food built from
 * 5 and 0.6f and sets the registry name "fried_egg". Its overrides fix the use action to EAT and
 * return 25 from func_77626_a for every stack.
 */
package tld.sullysmod.modid.item;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class FriedEggItem extends SullysModModElements.ModElement {
	@ObjectHolder("sullys_mod:fried_egg")
	public static final Item block = null;

	public FriedEggItem(SullysModModElements instance) {
		super(instance, 57);
	}

	@Override
	public void initElements() {
		// Construction is deferred to the supplier, so the ObjectHolder field stays null until the
		// registered item exists.
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78039_h).func_200917_a(64)
					.func_221540_a((new Food.Builder()).func_221456_a(5).func_221454_a(0.6f).func_221453_d()));
			setRegistryName("fried_egg");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// A constant for every stack; the tentacle item returns 51 and the frog legs item 40
			// from the same override.
			return 25;
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.EAT;
		}
	}
}
