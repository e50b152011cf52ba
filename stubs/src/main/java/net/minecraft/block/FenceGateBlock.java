// Stand-in for the game's FenceGateBlock: a gate facing one way, that walls attach to from the sides.
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;

public class FenceGateBlock extends Block {
	public static final EnumProperty<Direction> field_185512_D = EnumProperty.func_177709_a("facing", Direction.class);

	public FenceGateBlock(Properties properties) {
		super(properties);
		addProperty(field_185512_D, Direction.NORTH);
	}

	/** A wall on the given side attaches when the gate's facing lies across that side's axis. */
	public static boolean func_220253_a(BlockState state, Direction direction) {
		Direction facing = state.func_177229_b(field_185512_D);
		boolean facingAlongX = facing == Direction.EAST || facing == Direction.WEST;
		boolean sideAlongX = direction == Direction.EAST || direction == Direction.WEST;
		return facingAlongX != sideAlongX;
	}

	@Override
	public boolean isSolidCube() {
		return false;
	}
}
