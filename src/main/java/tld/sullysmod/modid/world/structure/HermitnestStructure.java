/*
 * Registers a world-generation feature that may paste the sullys_mod:hermitnest template up to
 * five times per call, sunk into the OCEAN_FLOOR_WG surface. It attaches the feature only to the
 * warm_ocean, deep_warm_ocean, lukewarm_ocean and deep_lukewarm_ocean biomes. init builds one
 * anonymous Feature and shares it across those biomes. Each call checks the dimension and rolls a
 * 0.32% chance, and then each attempt picks its own spot, rotation and mirror.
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
public class HermitnestStructure extends SullysModModElements.ModElement {
	public HermitnestStructure(SullysModModElements instance) {
		super(instance, 22);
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
				// Dimension types other than DimensionType.field_223227_a_ return false before any
				// random draw.
				if (dimensionType == DimensionType.field_223227_a_)
					dimensionCriteria = true;
				if (!dimensionCriteria)
					return false;
				// 3200 of the 1000000 possible rolls pass, so each call has a 0.32% chance.
				if (random.nextInt(1000000) + 1 <= 3200) {
					// nextInt(5) + 1 gives between 1 and 5 attempts, each at an independently
					// drawn x and z 8 to 23 blocks from the origin.
					int count = (int) (random.nextInt(5) + 1);
					for (int attempt = 0; attempt < count; attempt++) {
						int x = ci + random.nextInt(16) + 8;
						int z = ck + random.nextInt(16) + 8;
						int y = iworld.func_201676_a(Heightmap.Type.OCEAN_FLOOR_WG, x, z);
						// Together with the minus two at spawnTo, each nest origin sits three
						// blocks below the OCEAN_FLOOR_WG height, so a height of 45 gives 42.
						y = y + (int) (-1);
						// The template is looked up again on every attempt.
						Template template = ((ServerWorld) iworld.func_201672_e()).func_217485_w().func_186340_h()
								.func_200220_a(new ResourceLocation("sullys_mod", "hermitnest"));
						// A missing template returns false even if earlier attempts in this call
						// already placed nests, and any remaining attempts are skipped.
						if (template == null) {
							return false;
						}
						// Only the first three Rotation entries and the first two Mirror entries
						// can be drawn, independently for each attempt.
						Rotation rotation = Rotation.values()[random.nextInt(3)];
						Mirror mirror = Mirror.values()[random.nextInt(2)];
						BlockPos spawnTo = new BlockPos(x, y - 2, z);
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
			// Single-string ResourceLocations take the minecraft namespace, so these are the
			// vanilla warm and lukewarm ocean keys.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("warm_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_warm_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("deep_lukewarm_ocean")))
				biomeCriteria = true;
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("lukewarm_ocean")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			// Every matching biome receives the same feature under SURFACE_STRUCTURES.
			biome.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES,
					feature.func_225566_b_(IFeatureConfig.field_202429_e)
							.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e)));
		}
	}
}
