// Stand-in for the game's Template: placing it records where and how; the blocks themselves are art, not here.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class Template {
	public final List<BlockPos> placedAt = new ArrayList<>();
	public final List<PlacementSettings> placedWith = new ArrayList<>();

	public boolean func_186260_a(IWorld world, BlockPos pos, PlacementSettings settings) {
		placedAt.add(pos);
		placedWith.add(settings);
		return true;
	}
}
