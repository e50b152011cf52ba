// Stand-in for the game's MaterialColor.
package net.minecraft.block.material;

public class MaterialColor {
	public static final MaterialColor field_151655_K = new MaterialColor(24);

	public final int field_76290_q;

	/**
	 * No RGB value is kept.
	 */
	public MaterialColor(int index) {
		this.field_76290_q = index;
	}
}
