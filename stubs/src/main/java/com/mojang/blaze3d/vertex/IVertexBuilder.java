// Stand-in for the game's interface: only what the mod calls; no rendering.
package com.mojang.blaze3d.vertex;

/**
 * The vertex sink that model parts draw into. The mod only passes it along, so it has no members;
 * a test can supply {@code new IVertexBuilder() {}}.
 */
public interface IVertexBuilder {
}
