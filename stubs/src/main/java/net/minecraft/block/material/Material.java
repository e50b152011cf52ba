// Stand-in for the game's Material: whether blocks of it are solid or liquid.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false);
	public static final Material field_151576_e = new Material(true, false);
	public static final Material field_151577_b = new Material(true, false);
	public static final Material field_151585_k = new Material(false, false);
	public static final Material field_151586_h = new Material(false, true);
	public static final Material field_151595_p = new Material(true, false);
	public static final Material field_151575_d = new Material(true, false);

	private final boolean solid;
	private final boolean liquid;

	/**
	 * Keeps only solid and liquid; game materials also carry color, flammability and push
	 * reaction.
	 */
	public Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean func_76220_a() {
		return solid;
	}

	public boolean func_76224_d() {
		return liquid;
	}
}
