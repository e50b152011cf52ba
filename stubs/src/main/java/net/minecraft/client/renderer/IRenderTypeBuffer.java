// Stand-in for the game's interface: only what the mod calls; no rendering.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

/**
 * Hands out the vertex sink for a render type. A test can pass a lambda to see which render type a
 * layer asked for.
 */
public interface IRenderTypeBuffer {
	IVertexBuilder getBuffer(RenderType type);
}
