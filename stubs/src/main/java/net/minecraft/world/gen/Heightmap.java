// Stand-in for the game's Heightmap: which blocks each type counts.
package net.minecraft.world.gen;

import java.util.function.Predicate;

import net.minecraft.block.BlockState;

public class Heightmap {
	public enum Type {
		/**
		 * MOTION_BLOCKING_NO_LEAVES counts leaves here too, while the game leaves them out.
		 */
		WORLD_SURFACE_WG(s -> !s.func_196958_f()), WORLD_SURFACE(s -> !s.func_196958_f()), OCEAN_FLOOR_WG(s -> s.func_177230_c().isSolidCube()), OCEAN_FLOOR(
				s -> s.func_177230_c().isSolidCube()), MOTION_BLOCKING(s -> s.func_177230_c().isSolidCube() || s.func_177230_c().properties.material.func_76224_d()), MOTION_BLOCKING_NO_LEAVES(
						s -> s.func_177230_c().isSolidCube() || s.func_177230_c().properties.material.func_76224_d());

		private final Predicate<BlockState> counts;

		Type(Predicate<BlockState> counts) {
			this.counts = counts;
		}

		public Predicate<BlockState> func_222684_d() {
			return counts;
		}
	}
}
