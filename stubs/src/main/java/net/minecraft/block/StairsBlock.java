// Stand-in for the game's StairsBlock: made from a model state, facing north by default.
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;

public class StairsBlock extends Block {
	public static final EnumProperty<Direction> field_176309_a = EnumProperty.func_177709_a("facing", Direction.class);
	private final BlockState modelState;

	public StairsBlock(BlockState modelState, Properties properties) {
		super(properties);
		this.modelState = modelState;
		addProperty(field_176309_a, Direction.NORTH);
	}

	@Override
	public boolean isSolidCube() {
		return false;
	}
}
