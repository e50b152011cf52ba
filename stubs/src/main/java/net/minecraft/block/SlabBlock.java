// Stand-in for the game's SlabBlock: its type and waterlogged properties.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.SlabType;

public class SlabBlock extends Block {
	public static final EnumProperty<SlabType> field_196505_a = EnumProperty.func_177709_a("type", SlabType.class);
	public static final BooleanProperty field_204794_b = BooleanProperty.func_177716_a("waterlogged");

	/**
	 * Unlike the game, placement never changes these defaults here.
	 */
	public SlabBlock(Properties properties) {
		super(properties);
		addProperty(field_196505_a, SlabType.BOTTOM);
		addProperty(field_204794_b, false);
	}

	@Override
	public boolean isSolidCube() {
		return false;
	}
}
