/*
 * Spawns a goblin at the given block coordinates, with an even coin toss picking
 * ArmedGoblinEntity.CustomEntity or GoblinBrewerEntity.CustomEntity. Entity, x, y, z and world are
 * checked for null first. Both branches then call func_70012_b, run func_213386_a with
 * SpawnReason.MOB_SUMMONED and add the result with func_217376_c. Nothing happens when
 * world.field_72995_K is true.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.entity.ArmedGoblinEntity;
import tld.sullysmod.modid.entity.GoblinBrewerEntity;

@SullysModModElements.ModElement.Tag
public class GoblinOnInitialEntitySpawnProcedure extends SullysModModElements.ModElement {
	public GoblinOnInitialEntitySpawnProcedure(SullysModModElements instance) {
		super(instance, 216);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure GoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure GoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure GoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure GoblinOnInitialEntitySpawn!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure GoblinOnInitialEntitySpawn!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// The world check comes before the coin toss, so Math.random is not drawn at all when
		// world.field_72995_K is true.
		if (!world.field_72995_K) {
			// Math.random() below 0.5 selects the armed goblin, as with 0.31; 0.5 and above, as
			// with 0.73, selects the brewer.
			if ((Math.random() < 0.5)) {
				Entity entityToSpawn = new ArmedGoblinEntity.CustomEntity(ArmedGoblinEntity.entity, world);
				// nextFloat() * 360F gives a fourth argument in [0, 360), drawn separately from
				// the Math.random value above.
				entityToSpawn.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360F, 0);
				if (entityToSpawn instanceof MobEntity)
					((MobEntity) entityToSpawn).func_213386_a(world, world.func_175649_E(new BlockPos(x, y, z)), SpawnReason.MOB_SUMMONED,
							(ILivingEntityData) null, (CompoundNBT) null);
				world.func_217376_c(entityToSpawn);
			} else {
				// Same steps as the armed branch, differing only in the entity class and its
				// entity field.
				Entity entityToSpawn = new GoblinBrewerEntity.CustomEntity(GoblinBrewerEntity.entity, world);
				entityToSpawn.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360F, 0);
				if (entityToSpawn instanceof MobEntity)
					((MobEntity) entityToSpawn).func_213386_a(world, world.func_175649_E(new BlockPos(x, y, z)), SpawnReason.MOB_SUMMONED,
							(ILivingEntityData) null, (CompoundNBT) null);
				world.func_217376_c(entityToSpawn);
			}
		}
	}
}
