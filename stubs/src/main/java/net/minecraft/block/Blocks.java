// Stand-in for the game's Blocks: the vanilla blocks the mod names, registered under their names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	/**
	 * Apart from the gate and the wall, these are plain Blocks with only a material; in the game
	 * most have their own class, hardness and sound.
	 */
	public static final Block field_150350_a = register("air", new Block(Block.Properties.func_200945_a(Material.field_151579_a)));
	public static final Block field_150348_b = register("stone", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
	public static final Block field_150355_j = register("water", new Block(Block.Properties.func_200945_a(Material.field_151586_h)));
	public static final Block field_196658_i = register("grass_block", new Block(Block.Properties.func_200945_a(Material.field_151577_b)));
	public static final Block field_150354_m = register("sand", new Block(Block.Properties.func_200945_a(Material.field_151595_p)));
	public static final Block field_196611_F = register("red_sand", new Block(Block.Properties.func_200945_a(Material.field_151595_p)));
	public static final Block field_203198_aQ = register("turtle_egg", new Block(Block.Properties.func_200945_a(Material.field_151585_k)));
	public static final Block field_222388_bz = register("wither_rose", new Block(Block.Properties.func_200945_a(Material.field_151585_k)));
	public static final Block field_150486_ae = register("chest", new Block(Block.Properties.func_200945_a(Material.field_151575_d)));
	public static final Block field_180390_bo = register("oak_fence_gate", new FenceGateBlock(Block.Properties.func_200945_a(Material.field_151575_d)));
	public static final Block field_150463_bK = register("cobblestone_wall", new WallBlock(Block.Properties.func_200945_a(Material.field_151576_e)));

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(block.setRegistryName(name));
		return block;
	}
}
