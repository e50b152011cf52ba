// Stand-in for Forge's class: only what the mod calls; no rendering.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/**
 * Keeps the renderer factory registered for each entity type. The factory is only stored, never
 * called; a later registration for the same type replaces the earlier one, and a null type is
 * stored under the null key rather than rejected.
 */
public class RenderingRegistry {
	private static final Map<EntityType<?>, IRenderFactory<?>> ENTITY_RENDERERS = new HashMap<>();

	public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityType,
			IRenderFactory<? super T> renderFactory) {
		ENTITY_RENDERERS.put(entityType, renderFactory);
	}

	/** Stand-in only: the factory registered for the type, or null if none was. */
	public static synchronized IRenderFactory<?> getRenderFactory(EntityType<?> entityType) {
		return ENTITY_RENDERERS.get(entityType);
	}
}
