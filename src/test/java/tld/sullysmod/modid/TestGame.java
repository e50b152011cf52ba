package tld.sullysmod.modid;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/** The mod, loaded once through the stand-in launcher, and small worlds to run it in. */
public final class TestGame {
	public static final SullysModMod MOD = (SullysModMod) ModLoader.load();

	private TestGame() {
	}

	public static ServerWorld overworld() {
		return new ServerWorld(DimensionType.field_223227_a_);
	}

	/** A 9 by 9 floor of the block at y = 63, so things stand at y = 64. */
	public static ServerWorld overworldOn(Block floor) {
		ServerWorld world = overworld();
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				world.func_180501_a(new BlockPos(x, 63, z), floor.func_176223_P(), 3);
		return world;
	}

	public static ServerWorld overworldOnStone() {
		return overworldOn(Blocks.field_150348_b);
	}

	/** Creates an entity from its registered type and adds it to the world at the spot. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> T spawn(EntityType<?> type, World world, double x, double y, double z) {
		T entity = (T) type.func_200721_a(world);
		entity.func_70012_b(x, y, z, 0, 0);
		world.func_217376_c(entity);
		return entity;
	}
}
