// Stand-in for the game's Bootstrap: registers the vanilla content the mod names, before any mod loads.
package net.minecraft.util.registry;

import net.minecraft.block.Blocks;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
	private static boolean done;

	public static void func_151354_b() {
		if (done)
			return;
		done = true;
		Blocks.field_150350_a.getClass();
		Items.field_190931_a.getClass();
		// Registers only these sounds and the biomes below, as blank entries, while the game's
		// bootstrap registers every vanilla entry.
		for (String sound : new String[]{"block.chest.open", "block.wood.hit", "entity.cod.ambient", "entity.cod.death", "entity.cod.hurt", "entity.enderman.teleport",
				"entity.generic.death", "entity.generic.hurt", "entity.hostile.death", "entity.hostile.hurt", "entity.silverfish.ambient", "entity.silverfish.death",
				"entity.silverfish.hurt"})
			ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(sound)).setRegistryName(sound));
		for (String biome : new String[]{"ocean", "plains", "desert", "mountains", "forest", "taiga", "swamp", "river", "nether", "the_end", "frozen_ocean",
				"jungle", "jungle_hills", "jungle_edge", "deep_ocean", "stone_shore", "birch_forest", "dark_forest", "savanna", "badlands",
				"wooded_badlands_plateau", "warm_ocean", "lukewarm_ocean", "deep_warm_ocean", "deep_lukewarm_ocean"})
			ForgeRegistries.BIOMES.register(new Biome().setRegistryName(biome));
	}
}
