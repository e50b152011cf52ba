// Stand-in for the game's interface: only what the mod calls; no rendering.
package net.minecraft.client.util;

/**
 * Whether advanced tooltips are shown. The mod only receives it as a parameter; the two game
 * values are kept so callers have an instance to pass.
 */
public interface ITooltipFlag {
	/** isAdvanced */
	boolean func_194127_a();

	public static enum TooltipFlags implements ITooltipFlag {
		NORMAL(false),
		ADVANCED(true);

		private final boolean advanced;

		private TooltipFlags(boolean advanced) {
			this.advanced = advanced;
		}

		@Override
		public boolean func_194127_a() {
			return this.advanced;
		}
	}
}
