// Stand-in for the game's PathNavigator: there is no pathfinding; a path asked for is the straight line to the spot.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public abstract class PathNavigator {
	protected final MobEntity field_75515_a;
	protected final World field_75513_b;
	private boolean hasPath;

	public PathNavigator(MobEntity mob, World world) {
		this.field_75515_a = mob;
		this.field_75513_b = world;
	}

	/** noPath: true until a move is asked for. */
	public boolean func_75500_f() {
		return !hasPath;
	}

	/** tryMoveToXYZ: no pathfinding, so the path is the straight line; the mob's movement controller is given the spot. */
	public boolean func_75492_a(double x, double y, double z, double speed) {
		hasPath = true;
		field_75515_a.func_70605_aq().func_75642_a(x, y, z, speed);
		return true;
	}
}
