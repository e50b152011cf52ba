// Stand-in for the game's class: only what the mod calls; no rendering.
package com.mojang.blaze3d.matrix;

/**
 * The transform stack handed to models and layers. The mod only passes it along, so this keeps no
 * state.
 */
public class MatrixStack {
	public MatrixStack() {
	}
}
