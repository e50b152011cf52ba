/*
 * Spawns one FriedFrogLegsOnaStickItem.block as an ItemEntity at the given block coordinates,
 * provided x, y, z and world are all present and world.field_72995_K is false.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.item.FriedFrogLegsOnaStickItem;

@SullysModModElements.ModElement.Tag
public class FrogEntityDiesProcedure extends SullysModModElements.ModElement {
	public FrogEntityDiesProcedure(SullysModModElements instance) {
		super(instance, 208);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		// Keys are checked in the order x, y, z, world, and the first null one is the only one
		// reported.
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure FrogEntityDies!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure FrogEntityDies!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure FrogEntityDies!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure FrogEntityDies!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K) {
			// The int coordinates widen to double for the ItemEntity constructor, so x = 4 places
			// it at exactly 4.0.
			ItemEntity entityToSpawn = new ItemEntity(world, x, y, z, new ItemStack(FriedFrogLegsOnaStickItem.block, (int) (1)));
			// func_174867_a receives 10 before the entity is added.
			entityToSpawn.func_174867_a((int) 10);
			world.func_217376_c(entityToSpawn);
		}
	}
}
