// Stand-in for the game's class: only what the mod calls; no rendering.
package net.minecraft.client.renderer.entity;

/**
 * Handed to every renderer factory. The mod only passes it to renderer constructors, so it keeps
 * no state.
 */
public class EntityRendererManager {
	public EntityRendererManager() {
	}
}
