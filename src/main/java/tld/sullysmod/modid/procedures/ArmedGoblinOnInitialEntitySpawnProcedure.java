/*
 * With a one-in-four chance, puts one DwarvenhelmetItem.helmet into the HEAD equipment slot of the
 * entity dependency, if it is a LivingEntity. Entity, x, y, z and world are each checked for null
 * first, and the first missing one is reported to System.err and ends the call.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.item.DwarvenhelmetItem;

@SullysModModElements.ModElement.Tag
public class ArmedGoblinOnInitialEntitySpawnProcedure extends SullysModModElements.ModElement {
	public ArmedGoblinOnInitialEntitySpawnProcedure(SullysModModElements instance) {
		super(instance, 215);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure ArmedGoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure ArmedGoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure ArmedGoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure ArmedGoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure ArmedGoblinOnInitialEntitySpawn!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Math.random() is uniform in [0, 1), so values below 0.25 come up a quarter of the time;
		// this branch runs whatever world.field_72995_K holds.
		if ((Math.random() < 0.25)) {
			// Entities that are not LivingEntity get nothing, without any message.
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).func_184201_a(EquipmentSlotType.HEAD, new ItemStack(DwarvenhelmetItem.helmet, (int) (1)));
			}
		}
	}
}
