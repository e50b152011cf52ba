// Stand-in for the game's TemplateManager: looks up data/<namespace>/structures/<path>.nbt on the class path, once per name.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TemplateManager {
	private final Map<ResourceLocation, Template> templates = new HashMap<>();

	/** The template of that name, or null when the mod ships no such file. */
	public Template func_200220_a(ResourceLocation location) {
		if (!templates.containsKey(location)) {
			String path = "data/" + location.func_110624_b() + "/structures/" + location.func_110623_a() + ".nbt";
			templates.put(location, TemplateManager.class.getClassLoader().getResource(path) == null ? null : new Template());
		}
		return templates.get(location);
	}
}
