/*
 * Drives SmallStoneBrickWallBlock through item placement and through neighbour changes, and reads
 * each result back as a short string so that every expected shape fits in one assertion. place
 * goes through the BlockItem, so the block works out its own state. set writes a state directly,
 * and the tests expect the wall to follow those changes. The four placement cases share one world,
 * so each sits at its own x to keep their neighbours apart.
 */
package tld.sullysmod.modid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.WallBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import tld.sullysmod.modid.TestGame;

class WallTest {
	/**
	 * Places the wall through its own BlockItem with a fresh player, so its state comes from what
	 * already surrounds pos.
	 */
	private static void place(ServerWorld world, BlockPos pos) {
		BlockItem item = (BlockItem) SmallStoneBrickWallBlock.block.func_199767_j();
		item.func_195942_a(new BlockItemUseContext(world, new PlayerEntity(world), Hand.MAIN_HAND, new ItemStack(item), pos));
	}

	private static void set(ServerWorld world, int x, int y, int z, BlockState state) {
		world.func_180501_a(new BlockPos(x, y, z), state, 3);
	}

	/** The wall's connections as letters (north, east, south, west), then "+up" when it has a post, "~" when waterlogged. */
	private static String wall(ServerWorld world, BlockPos pos) {
		// Fails at once if anything other than the wall stands at pos.
		BlockState state = world.func_180495_p(pos);
		assertEquals(SmallStoneBrickWallBlock.block, state.func_177230_c());
		String sides = "";
		// The four side properties are listed in the same order as the letters of "nesw", so index
		// i names side i.
		BooleanProperty[] properties = {WallBlock.field_196409_a, WallBlock.field_196411_b, WallBlock.field_196413_c, WallBlock.field_196414_y};
		for (int i = 0; i < 4; i++)
			if (state.func_177229_b(properties[i]))
				sides += "nesw".charAt(i);
		// For example, a wall joined north and south with no post reads "ns", and a lone wall with
		// its post in water reads "+up~".
		return sides + (state.func_177229_b(WallBlock.field_176256_a) ? "+up" : "") + (state.func_177229_b(WallBlock.field_204514_u) ? "~" : "");
	}

	@Test
	void wallConnectsToWallsSolidBlocksAndSideOnGatesWhenPlaced() {
		TestGame.MOD.getClass();
		ServerWorld world = TestGame.overworld();
		// The cases sit at x 0, 10, 20 and 30 in one world, far enough apart that no case's blocks
		// neighbour another's.
		BlockState gate = Blocks.field_180390_bo.func_176223_P(), stone = Blocks.field_150348_b.func_176223_P();
		// a wall to the north and stone to the south make a straight run: no post under open sky
		set(world, 0, 64, -1, Blocks.field_150463_bK.func_176223_P());
		set(world, 0, 64, 1, stone);
		place(world, new BlockPos(0, 64, 0));
		assertEquals("ns", wall(world, new BlockPos(0, 64, 0)));
		// the same run with a block above keeps its post
		set(world, 10, 64, -1, Blocks.field_150463_bK.func_176223_P());
		set(world, 10, 64, 1, stone);
		set(world, 10, 65, 0, stone);
		place(world, new BlockPos(10, 64, 0));
		// The only difference from the first case is the stone at y 65, and it brings the post
		// back.
		assertEquals("ns+up", wall(world, new BlockPos(10, 64, 0)));
		// a gate facing north meets a wall beside it (west) but not one ahead of it (north); a flower is no support
		set(world, 20, 64, -1, gate);
		set(world, 19, 64, 0, gate);
		set(world, 20, 64, 1, WitherMossBlock.block.func_176223_P());
		place(world, new BlockPos(20, 64, 0));
		// "w+up": only the side-on gate to the west connects, while the gate ahead and the moss to
		// the south give nothing.
		assertEquals("w+up", wall(world, new BlockPos(20, 64, 0)));
		// placed into water it is waterlogged
		set(world, 30, 64, 0, Blocks.field_150355_j.func_176223_P());
		place(world, new BlockPos(30, 64, 0));
		// No sides, a post, and waterlogged.
		assertEquals("+up~", wall(world, new BlockPos(30, 64, 0)));
	}

	@Test
	void wallFollowsItsNeighboursAndAWaterloggedWallSchedulesWater() {
		TestGame.MOD.getClass();
		// No floor: the wall starts alone and then one neighbour changes at a time, and each
		// change is read back.
		ServerWorld world = TestGame.overworld();
		BlockState stone = Blocks.field_150348_b.func_176223_P(), air = Blocks.field_150350_a.func_176223_P();
		BlockPos pos = new BlockPos(0, 64, 0);
		place(world, pos);
		// Alone, it has no sides and a post.
		assertEquals("+up", wall(world, pos));
		set(world, 0, 64, -1, stone);
		// Stone to the north adds "n" and keeps the post.
		assertEquals("n+up", wall(world, pos));
		set(world, 0, 64, 1, Blocks.field_150463_bK.func_176223_P());
		// A wall to the south makes a straight north-south run, which drops the post.
		assertEquals("ns", wall(world, pos));
		set(world, 0, 65, 0, stone);
		// Stone above restores the post, and setting air there takes it away again.
		assertEquals("ns+up", wall(world, pos));
		set(world, 0, 65, 0, air);
		assertEquals("ns", wall(world, pos));
		set(world, 1, 64, 0, Blocks.field_180390_bo.func_176223_P());
		// A gate to the east adds "e", and with three sides the post comes back.
		assertEquals("nes+up", wall(world, pos));
		set(world, 1, 64, 0, air);
		assertEquals("ns", wall(world, pos));
		set(world, 0, 63, 0, stone);
		assertEquals("ns", wall(world, pos), "a block below changes nothing");
		// Reads the world's pending fluid ticks: a dry wall has no water tick scheduled at its
		// position.
		assertFalse(world.func_205219_F_().func_205359_a(pos, Fluids.field_204546_a), "a dry wall schedules no water");

		BlockPos wet = new BlockPos(10, 64, 0);
		set(world, 10, 64, 0, Blocks.field_150355_j.func_176223_P());
		// Placed into water the wall is waterlogged, yet placing it schedules no water tick.
		place(world, wet);
		assertFalse(world.func_205219_F_().func_205359_a(wet, Fluids.field_204546_a));
		set(world, 11, 64, 0, stone);
		// A neighbour change, stone to the east, updates the wet wall to "e+up~", and only then is
		// a water tick pending at its position.
		assertEquals("e+up~", wall(world, wet));
		assertTrue(world.func_205219_F_().func_205359_a(wet, Fluids.field_204546_a));
	}
}
