/*
 * Registers a world-generation feature that may paste the sullys_mod:dwarvenmine template well
 * below the OCEAN_FLOOR_WG surface, and attaches it to every registered biome. init builds one
 * anonymous Feature and hands that single instance to all biomes. Each call checks the dimension,
 * rolls a 0.4% chance, then places the template at one spot near the origin with a random rotation
 * and mirror.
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
public class GoblinCaveStructure extends SullysModModElements.ModElement {
	public GoblinCaveStructure(SullysModModElements instance) {
		super(instance, 102);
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
				// Only DimensionType.field_223227_a_ passes, and any other dimension returns false
				// before any random draw.
				if (dimensionType == DimensionType.field_223227_a_)
					dimensionCriteria = true;
				if (!dimensionCriteria)
					return false;
				// 4000 of the 1000000 possible rolls pass, so each call has a 0.4% chance.
				if (random.nextInt(1000000) + 1 <= 4000) {
					// count is always 1, because nextInt(1) only returns 0.
					int count = (int) (random.nextInt(1) + 1);
					for (int attempt = 0; attempt < count; attempt++) {
						// x and z are offset 8 to 23 from the origin passed in.
						int x = ci + random.nextInt(16) + 8;
						int z = ck + random.nextInt(16) + 8;
						int y = iworld.func_201676_a(Heightmap.Type.OCEAN_FLOOR_WG, x, z);
						// With this drop of one block and the 30 subtracted at spawnTo, the
						// template's origin sits 31 below the OCEAN_FLOOR_WG height, so a height
						// of 60 gives 29.
						y = y + (int) (-1);
						Template template = ((ServerWorld) iworld.func_201672_e()).func_217485_w().func_186340_h()
								.func_200220_a(new ResourceLocation("sullys_mod", "dwarvenmine"));
						// A missing template returns false, and otherwise the call returns true
						// whether or not the world changed.
						if (template == null) {
							return false;
						}
						Rotation rotation = Rotation.values()[random.nextInt(3)];
						Mirror mirror = Mirror.values()[random.nextInt(2)];
						BlockPos spawnTo = new BlockPos(x, y - 30, z);
						template.func_186260_a(iworld, spawnTo,
								new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
										.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a)
										.func_186218_a((ChunkPos) null).func_186222_a(false));
					}
				}
				return true;
			}
		};
		// No biome is filtered out here, so every registered biome gets the feature under
		// SURFACE_STRUCTURES.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES,
					feature.func_225566_b_(IFeatureConfig.field_202429_e)
							.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e)));
	}
}
