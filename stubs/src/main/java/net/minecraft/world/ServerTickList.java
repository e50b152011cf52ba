// Stand-in for the game's ServerTickList: remembers what was scheduled where.
package net.minecraft.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.math.BlockPos;

public class ServerTickList<T> implements ITickList<T> {
	private final Map<BlockPos, Set<T>> scheduled = new HashMap<>();

	@Override
	public boolean func_205359_a(BlockPos pos, T target) {
		return scheduled.getOrDefault(pos, new HashSet<>()).contains(target);
	}

	@Override
	public void func_205360_a(BlockPos pos, T target, int delay) {
		// The delay is ignored and nothing ever fires, unlike the game's list.
		scheduled.computeIfAbsent(pos, p -> new HashSet<>()).add(target);
	}
}
