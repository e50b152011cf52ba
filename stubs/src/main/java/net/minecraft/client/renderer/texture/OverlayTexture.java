// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** NO_OVERLAY: packed overlay coordinates (u 0, v 10), that is 10 << 16. */
	public static final int field_229196_a_ = 655360;
}
