/*
 * Sets the block at the given position to the state that func_176223_P returns for
 * Blocks.field_150486_ae, when world.field_72995_K is false and after x, y, z and world pass their
 * null checks.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class MimicEntityDiesProcedure extends SullysModModElements.ModElement {
	public MimicEntityDiesProcedure(SullysModModElements instance) {
		super(instance, 213);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure MimicEntityDies!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure MimicEntityDies!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure MimicEntityDies!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure MimicEntityDies!");
			return;
		}
		// Each coordinate must be an Integer in the map for these casts.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K) {
			// The state from func_176223_P is passed with new BlockPos(x, y, z) to func_175656_a.
			world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150486_ae.func_176223_P());
		}
	}
}
