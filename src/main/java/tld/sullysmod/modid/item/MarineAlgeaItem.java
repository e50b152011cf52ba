/*
 * Registers one item named marine_algea, queued as a supplier at sortid 219, with a static holder
 * field that receives the registered item.
 */
package tld.sullysmod.modid.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class MarineAlgeaItem extends SullysModModElements.ModElement {
	@ObjectHolder("sullys_mod:marine_algea")
	public static final Item block = null;

	public MarineAlgeaItem(SullysModModElements instance) {
		super(instance, 219);
	}

	@Override
	public void initElements() {
		// The supplier defers construction until SullysModMod's item registry event calls get.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(64));
			setRegistryName("marine_algea");
		}
	}
}
