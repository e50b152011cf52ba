// Stand-in for the game's WallBlock: its connection properties; the mod computes them itself.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;

/**
 * With no placement or neighbour updates here, a wall keeps these defaults; the game recomputes
 * them.
 */
public class WallBlock extends Block {
	public static final BooleanProperty field_176256_a = BooleanProperty.func_177716_a("up");
	public static final BooleanProperty field_196409_a = BooleanProperty.func_177716_a("north");
	public static final BooleanProperty field_196411_b = BooleanProperty.func_177716_a("east");
	public static final BooleanProperty field_196413_c = BooleanProperty.func_177716_a("south");
	public static final BooleanProperty field_196414_y = BooleanProperty.func_177716_a("west");
	public static final BooleanProperty field_204514_u = BooleanProperty.func_177716_a("waterlogged");

	public WallBlock(Properties properties) {
		super(properties);
		addProperty(field_176256_a, true);
		addProperty(field_196409_a, false);
		addProperty(field_196411_b, false);
		addProperty(field_196413_c, false);
		addProperty(field_196414_y, false);
		addProperty(field_204514_u, false);
	}

	@Override
	public boolean isSolidCube() {
		return false;
	}
}
