/*
 * Adds a rare world-generation feature to the mountains biome that buries the
 * sullys_mod:dwarvenmine2 template 30 blocks under the ocean-floor heightmap. init creates one
 * anonymous Feature and registers that same instance at the surface-structure decoration stage.
 * Its placement method checks the dimension, the roll and the template, in that order, before
 * placing anything.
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
public class Dwarfmine2Structure extends SullysModModElements.ModElement {
	public Dwarfmine2Structure(SullysModModElements instance) {
		super(instance, 88);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		Feature<NoFeatureConfig> feature = new Feature<NoFeatureConfig>(NoFeatureConfig::func_214639_a) {
			@Override
			public boolean func_212245_a(IWorld iworld, ChunkGenerator chunkGenerator, Random random, BlockPos pos, NoFeatureConfig config) {
				int ci = pos.func_177958_n();
				int ck = pos.func_177952_p();
				DimensionType dimensionType = iworld.func_201675_m().func_186058_p();
				boolean dimensionCriteria = false;
				if (dimensionType == DimensionType.field_223227_a_)
					dimensionCriteria = true;
				if (!dimensionCriteria)
					return false;
				// The roll passes for 1700 of the 1000000 equally likely values, about 0.17% per
				// call.
				if (random.nextInt(1000000) + 1 <= 1700) {
					// total is always 1 because nextInt(1) can only return 0.
					for (int l = 0, total = (random.nextInt(1) + 1); l < total; l++) {
						// Adding nextInt(16) and then 8 puts X and Z 8 to 23 blocks past pos; for
						// a pos X of 32 the X range is 40 to 55.
						int i = (ci + random.nextInt(16)) + 8;
						int k = (ck + random.nextInt(16)) + 8;
						int j = iworld.func_201676_a(Heightmap.Type.OCEAN_FLOOR_WG, i, k);
						j = j - 1;
						Template template = ((ServerWorld) iworld.func_201672_e()).func_217485_w().func_186340_h()
								.func_200220_a(new ResourceLocation("sullys_mod", "dwarvenmine2"));
						if (template == null)
							return false;
						// Indexes below 3 and below 2 limit the choice to the first three
						// rotations and the first two mirrors.
						Rotation rotation = Rotation.values()[random.nextInt(3)];
						Mirror mirror = Mirror.values()[random.nextInt(2)];
						// The origin sits 30 blocks below j, which is already one below the
						// heightmap; a heightmap value of 80 places it at Y 49.
						BlockPos spawnTo = new BlockPos((i + 0), (j - 30), (k + 0));
						// Placement uses the rolled rotation and mirror, the feature's Random, the
						// field_215204_a ignore processor, a null chunk position and the flag
						// false.
						template.func_186260_a(iworld, spawnTo,
								new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
										.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a).func_186218_a((ChunkPos) null)
										.func_186222_a(false));
					}
				}
				return true;
			}
		};
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			boolean biomeCriteria = false;
			// A single-argument ResourceLocation takes the minecraft namespace, so only
			// minecraft:mountains matches.
			if (ForgeRegistries.BIOMES.getKey(biome).equals(new ResourceLocation("mountains")))
				biomeCriteria = true;
			if (!biomeCriteria)
				continue;
			biome.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES,
					feature.func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e)));
		}
	}
}
