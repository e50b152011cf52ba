// Stand-in for the game's BlockClusterFeatureConfig: what to place, how, and how many tries.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

public class BlockClusterFeatureConfig implements IFeatureConfig {
	public final BlockStateProvider field_227289_a_;
	public final BlockPlacer field_227290_b_;
	public final int field_227293_f_;

	/**
	 * Holds only provider, placer and tries; the game's config also has spreads, block lists and
	 * flags.
	 */
	private BlockClusterFeatureConfig(BlockStateProvider provider, BlockPlacer placer, int tries) {
		this.field_227289_a_ = provider;
		this.field_227290_b_ = placer;
		this.field_227293_f_ = tries;
	}

	/**
	 * Always throws here, while the game reads the config from the serialized data.
	 */
	public static <T> BlockClusterFeatureConfig func_227300_a_(Dynamic<T> dynamic) {
		throw new UnsupportedOperationException("Configs are built in code in the stand-in");
	}

	public static class Builder {
		private final BlockStateProvider provider;
		private final BlockPlacer placer;
		private int tries = 64;

		public Builder(BlockStateProvider provider, BlockPlacer placer) {
			this.provider = provider;
			this.placer = placer;
		}

		public Builder func_227315_a_(int tries) {
			this.tries = tries;
			return this;
		}

		public BlockClusterFeatureConfig func_227322_d_() {
			return new BlockClusterFeatureConfig(provider, placer, tries);
		}
	}
}
