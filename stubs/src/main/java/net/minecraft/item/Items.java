// Stand-in for the game's Items: the vanilla items the mod names, registered under their names.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every item here is built from default properties, so melon slice, rotten flesh and cod set no
 * food values, unlike the game's, where they are food.
 */
public class Items {
	public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
	public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
	public static final Item field_151074_bl = register("gold_nugget", new Item(new Item.Properties()));
	public static final Item field_151078_bh = register("rotten_flesh", new Item(new Item.Properties()));
	public static final Item field_151127_ba = register("melon_slice", new Item(new Item.Properties()));
	public static final Item field_151150_bK = register("potion", new Item(new Item.Properties()));
	public static final Item field_196183_dw = register("wither_skeleton_skull", new Item(new Item.Properties()));
	public static final Item field_151055_y = register("stick", new Item(new Item.Properties()));
	public static final Item field_203183_eM = register("scute", new Item(new Item.Properties()));
	public static final Item field_203180_eJ = register("nautilus_shell", new Item(new Item.Properties()));
	public static final Item field_196086_aW = register("cod", new Item(new Item.Properties()));

	static {
		for (Block block : new Block[]{Blocks.field_203198_aQ, Blocks.field_222388_bz, Blocks.field_150486_ae})
			register(block.getRegistryName().func_110623_a(), new BlockItem(block, new Item.Properties()));
	}

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(item.setRegistryName(name));
		return item;
	}
}
