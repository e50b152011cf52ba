/*
 * Registers a world-generation feature that may paste the sullys_mod:goblin_watch_tower template
 * just below the OCEAN_FLOOR_WG surface. It attaches the feature only to the jungle, dark_forest
 * and wooded_badlands_plateau biomes. init builds one anonymous Feature that all three biomes
 * share. Each call checks the dimension, rolls a 0.2% chance, and then places the template once
 * with a random rotation and mirror.
 */
package tld.sullysmod.modid.world.structure;

import java.util.Random;

import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class GoblinWatchTowerStructure extends SullysModModElements.ModElement {
	public GoblinWatchTowerStructure(SullysModModElements instance) {
		super(instance, 47);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		Feature<NoFeatureConfig> feature = new Feature<NoFeatureConfig>(NoFeatureConfig::func_214639_a) {
			@Override
			public boolean func_212245_a(IWorld iworld, ChunkGenerator generator, Random random, BlockPos pos,
					NoFeatureConfig config) {
				int ci = pos.func_177958_n();
				int ck = pos.func_177952_p();
				DimensionType dimensionType = iworld.func_201675_m().func_186058_p();
				boolean dimensionCriteria = false;
				// Only DimensionType.field_223227_a_ passes, and other dimensions return false
				// before any random draw.
				if (dimensionType == DimensionType.field_223227_a_)
					dimensionCriteria = true;
				if (!dimensionCriteria)
					return false;
				// 2000 of the 1000000 possible rolls (1 to 1000000) pass, so each call has a 0.2%
				// chance.
				if (random.nextInt(1000000) + 1 <= 2000) {
					// nextInt(1) only yields 0, so count is always 1.
					int count = (int) (random.nextInt(1) + 1);
					for (int attempt = 0; attempt < count; attempt++) {
						// With ci = 0, x falls between 8 and 23, and z is derived from ck in the
						// same way.
						int x = ci + random.nextInt(16) + 8;
						int z = ck + random.nextInt(16) + 8;
						int y = iworld.func_201676_a(Heightmap.Type.OCEAN_FLOOR_WG, x, z);
						// Together with the extra minus one at spawnTo, the origin ends up two
						// blocks below the OCEAN_FLOOR_WG height, so a height of 70 places it at
						// 68.
						y = y + (int) (-1);
						Template template = ((ServerWorld) iworld.func_201672_e()).func_217485_w().func_186340_h()
								.func_200220_a(new ResourceLocation("sullys_mod", "goblin_watch_tower"));
						// A missing template ends the call with false.
						if (template == null) {
							return false;
						}
						// Only the first three Rotation entries and the first two Mirror entries
						// can be picked.
						Rotation rotation = Rotation.values()[random.nextInt(3)];
						Mirror mirror = Mirror.values()[random.nextInt(2)];
						BlockPos spawnTo = new BlockPos(x, y - 1, z);
						template.func_186260_a(iworld, spawnTo,
								new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
										.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a)
										.func_186218_a((ChunkPos) null).func_186222_a(false));
					}
				}
				return true;
			}
		};
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// A single-string ResourceLocation uses the minecraft namespace, so each check
			// compares against a vanilla biome key.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("jungle")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("dark_forest")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("wooded_badlands_plateau")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// The shared feature goes to each selected biome under SURFACE_STRUCTURES, with
			// IFeatureConfig.field_202429_e and Placement.field_215022_h.
			biome.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES,
					feature.func_225566_b_(IFeatureConfig.field_202429_e)
							.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e)));
		}
	}
}
