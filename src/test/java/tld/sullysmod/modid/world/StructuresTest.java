/*
 * Checks where the mod's world-generation features are added and where they put their templates.
 * featuresOf scans every registered biome's per-stage feature lists and picks features by the
 * class their feature's class is declared in. added narrows this to one element and asserts the
 * exact biome set. floor builds a test world with a stone floor of varying height and optional
 * water. place runs a feature at ORIGIN with a fixed seed and reads back the template's recorded
 * placements relative to that floor. The expected strings therefore rest together on each seed,
 * the height formula and ORIGIN.
 */
package tld.sullysmod.modid.world;

import static net.minecraft.world.gen.GenerationStage.Decoration.RAW_GENERATION;
import static net.minecraft.world.gen.GenerationStage.Decoration.SURFACE_STRUCTURES;
import static net.minecraft.world.gen.GenerationStage.Decoration.VEGETAL_DECORATION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import tld.sullysmod.modid.TestGame;
import tld.sullysmod.modid.block.WitherMossBlock;
import tld.sullysmod.modid.world.structure.Dwarfmine1Structure;
import tld.sullysmod.modid.world.structure.Dwarfmine2Structure;
import tld.sullysmod.modid.world.structure.FamiliarHouseStructure;
import tld.sullysmod.modid.world.structure.GhostshipStructure;
import tld.sullysmod.modid.world.structure.GoblinCaveStructure;
import tld.sullysmod.modid.world.structure.GoblinWatchTowerStructure;
import tld.sullysmod.modid.world.structure.HermitnestStructure;
import tld.sullysmod.modid.world.structure.NorthPointerStructure;

class StructuresTest {
	/**
	 * The floor that floor() builds covers x from ORIGIN+8 to +23 and z from ORIGIN+8 to +23.
	 */
	private static final BlockPos ORIGIN = new BlockPos(32, 0, 48);
	private static final DimensionType OVERWORLD = DimensionType.field_223227_a_, NETHER = DimensionType.field_223228_b_, END = DimensionType.field_223229_c_;

	/** Each configured feature the mod added, by biome and stage, whose feature the element's code built or any class in the package where built. */
	private static List<Map.Entry<ConfiguredFeature<?, ?>, String>> featuresOf(Package where, Class<?> element) {
		// Forces TestGame to initialise so the biome registry holds the mod's additions before it
		// is scanned.
		TestGame.MOD.getClass();
		List<Map.Entry<ConfiguredFeature<?, ?>, String>> found = new ArrayList<>();
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			for (GenerationStage.Decoration stage : GenerationStage.Decoration.values())
				for (ConfiguredFeature<?, ?> feature : biome.func_203607_a(stage)) {
					// A top-level feature class gives null here. The null check below keeps null
					// from reaching getPackage().
					Class<?> by = feature.field_222737_a.getClass().getEnclosingClass();
					// && binds before ||, so a feature matches by element or, failing that, by a
					// non-null package.
					if (by == element || by != null && by.getPackage() == where)
						found.add(new AbstractMap.SimpleEntry<>(feature, biome.getRegistryName().func_110623_a() + " " + stage));
				}
		return found;
	}

	/** The element's configured feature, checked to be one feature added once to exactly the named biomes (every biome when none is named) at that stage. */
	private static ConfiguredFeature<?, ?> added(Class<?> element, GenerationStage.Decoration stage, String... biomes) {
		// A null package means only the element decides.
		List<Map.Entry<ConfiguredFeature<?, ?>, String>> features = featuresOf(null, element);
		Set<String> expected = new TreeSet<>(), found = new TreeSet<>();
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			if (biomes.length == 0 || Arrays.asList(biomes).contains(biome.getRegistryName().func_110623_a()))
				expected.add(biome.getRegistryName().func_110623_a() + " " + stage);
		ConfiguredFeature<?, ?> one = null;
		for (Map.Entry<ConfiguredFeature<?, ?>, String> entry : features) {
			// A repeated "biome stage" label means the feature was added twice to one biome.
			assertTrue(found.add(entry.getValue()), "once per biome");
			if (one != null)
				assertSame(one.field_222737_a, entry.getKey().field_222737_a);
			one = entry.getKey();
		}
		assertEquals(expected, found);
		return one;
	}

	/** The OCEAN_FLOOR_WG height of the floor that floor() builds; it differs from column to column. */
	private static int height(int x, int z) {
		// Heights run from 40 to 50. For example, (50, 59) gives 40 + 2 + 3 = 45.
		return 40 + x % 8 + z % 4;
	}

	/** A world with a stone floor under the columns the structures pick from ORIGIN (x 40 to 55, z 56 to 71), and water over it below waterTop. */
	private static ServerWorld floor(DimensionType type, int waterTop) {
		ServerWorld world = new ServerWorld(type);
		for (int x = 40; x < 56; x++)
			for (int z = 56; z < 72; z++) {
				// Stone sits at height - 1, so height is the first open block of each column.
				world.func_180501_a(new BlockPos(x, height(x, z) - 1, z), Blocks.field_150348_b.func_176223_P(), 2);
				// Water fills from the floor up to waterTop - 1. A waterTop of 0 or any value at
				// most 40 adds none.
				for (int y = height(x, z); y < waterTop; y++)
					world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150355_j.func_176223_P(), 2);
			}
		return world;
	}

	/** Places the feature at ORIGIN with the seed, expecting true; lists where the named template went as "x, y above the floor there, z, rotation, mirror". */
	private static List<String> place(ConfiguredFeature<?, ?> feature, ServerWorld world, long seed, String template) {
		// The assert makes any test that uses place fail if the feature returns false.
		assertTrue(feature.func_222734_a(world, new ChunkGenerator(), new Random(seed), ORIGIN));
		Template placed = world.func_217485_w().func_186340_h().func_200220_a(new ResourceLocation("sullys_mod", template));
		List<String> list = new ArrayList<>();
		for (int i = 0; i < placed.placedAt.size(); i++) {
			BlockPos at = placed.placedAt.get(i);
			// y is reported above the floor of its own column. For example, the mine's -31 at (50,
			// 59) means y = 45 - 31 = 14.
			list.add(at.func_177958_n() + " " + (at.func_177956_o() - height(at.func_177958_n(), at.func_177952_p())) + " " + at.func_177952_p() + " "
					+ placed.placedWith.get(i).func_186215_c() + " " + placed.placedWith.get(i).func_186212_b());
		}
		return list;
	}

	@Test
	void dwarfmine1SinksTheDwarvenMine31BelowTheFloorInMountains() {
		ConfiguredFeature<?, ?> feature = added(Dwarfmine1Structure.class, SURFACE_STRUCTURES, "mountains");
		// Seed 1484 gives the same spot (50, 59) and the same turn in several tests, so those
		// results differ only in depth.
		assertEquals(Arrays.asList("50 -31 59 CLOCKWISE_180 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 0), 1484, "dwarvenmine"));
	}

	@Test
	void dwarfmine2SinksTheSecondMine31BelowTheFloorInMountains() {
		ConfiguredFeature<?, ?> feature = added(Dwarfmine2Structure.class, SURFACE_STRUCTURES, "mountains");
		assertEquals(Arrays.asList("50 -31 59 CLOCKWISE_180 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 0), 1484, "dwarvenmine2"));
	}

	@Test
	void familiarHouseSitsOneBelowTheFloorInSixLandBiomes() {
		ConfiguredFeature<?, ?> feature = added(FamiliarHouseStructure.class, SURFACE_STRUCTURES, "plains", "forest", "taiga", "swamp", "savanna", "birch_forest");
		assertEquals(Arrays.asList("42 -1 58 CLOCKWISE_90 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 0), 21294, "familiar_house"));
	}

	@Test
	void ghostshipFloatsOverTheOceanFloorInFrozenAndDeepOceans() {
		ConfiguredFeature<?, ?> feature = added(GhostshipStructure.class, RAW_GENERATION, "frozen_ocean", "deep_ocean");
		// Water up to 120 covers the spot, which the ghostship needs to place.
		assertEquals(Arrays.asList("50 28 59 CLOCKWISE_180 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 120), 1484, "ghostship"));
	}

	@Test
	void goblinCaveSinksTheDwarvenMine31BelowTheFloorEverywhere() {
		ConfiguredFeature<?, ?> feature = added(GoblinCaveStructure.class, SURFACE_STRUCTURES);
		assertEquals(Arrays.asList("50 -31 59 CLOCKWISE_180 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 0), 1484, "dwarvenmine"));
	}

	@Test
	void goblinWatchTowerSitsTwoBelowTheFloorInJungleDarkForestAndWoodedBadlandsPlateau() {
		ConfiguredFeature<?, ?> feature = added(GoblinWatchTowerStructure.class, SURFACE_STRUCTURES, "jungle", "dark_forest", "wooded_badlands_plateau");
		assertEquals(Arrays.asList("50 -2 59 CLOCKWISE_180 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 0), 1484, "goblin_watch_tower"));
	}

	@Test
	void hermitnestSinksUpToFiveNestsThreeIntoWarmOceanFloors() {
		ConfiguredFeature<?, ?> feature = added(HermitnestStructure.class, SURFACE_STRUCTURES, "warm_ocean", "deep_warm_ocean", "lukewarm_ocean", "deep_lukewarm_ocean");
		// One call places three nests, each 3 below its own floor, with their own turns and
		// mirrors.
		assertEquals(Arrays.asList("50 -3 59 CLOCKWISE_180 LEFT_RIGHT", "50 -3 57 CLOCKWISE_180 NONE", "42 -3 65 CLOCKWISE_90 LEFT_RIGHT"),
				place(feature, floor(OVERWORLD, 0), 1484, "hermitnest"));
	}

	@Test
	void northPointerSitsOneBelowTheFloorUnturnedEverywhere() {
		ConfiguredFeature<?, ?> feature = added(NorthPointerStructure.class, SURFACE_STRUCTURES);
		// Seed 911 picks (52, 71), whose floor is 40 + 4 + 3 = 47, with no rotation or mirror.
		assertEquals(Arrays.asList("52 -1 71 NONE NONE"), place(feature, floor(OVERWORLD, 0), 911, "north_pointer"));
	}

	@Test
	void everyStructureReturnsFalseBeforeAnyDrawOutsideTheOverworld() {
		// An identity set tests each distinct feature once, though it may be added to many biomes.
		Set<Feature<?>> structures = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Map.Entry<ConfiguredFeature<?, ?>, String> entry : featuresOf(Dwarfmine1Structure.class.getPackage(), null)) {
			ConfiguredFeature<?, ?> feature = entry.getKey();
			if (!structures.add(feature.field_222737_a))
				continue;
			// 21294 passes every structure's roll
			for (DimensionType type : new DimensionType[]{NETHER, END}) {
				// Outside the overworld, the random's next int must equal a fresh generator's with
				// the same seed, so the feature drew nothing before returning false.
				Random random = new Random(21294);
				assertFalse(feature.func_222734_a(floor(type, 120), new ChunkGenerator(), random, ORIGIN), type + " " + feature.field_222737_a);
				assertEquals(new Random(21294).nextInt(), random.nextInt(), "no draw in " + type);
			}
			// The same seed in the overworld, with water to 120, must place, so the false above
			// came from the dimension alone.
			assertTrue(feature.func_222734_a(floor(OVERWORLD, 120), new ChunkGenerator(), new Random(21294), ORIGIN));
		}
		// The scan must find 8 distinct features in the structure package.
		assertEquals(8, structures.size());
	}

	@Test
	void ghostshipPlacesOnlyWhereItsSpotIsWater() {
		ConfiguredFeature<?, ?> feature = added(GhostshipStructure.class, RAW_GENERATION, "frozen_ocean", "deep_ocean");
		// with seed 1484 the spot is 28 over the floor at (50, 59), whose height is 45: y = 73
		assertEquals(Arrays.asList("50 28 59 CLOCKWISE_180 LEFT_RIGHT"), place(feature, floor(OVERWORLD, 74), 1484, "ghostship"));
		// With water only up to 72, the spot at 73 is open air. The feature still returns true but
		// records no placement.
		assertEquals(Collections.emptyList(), place(feature, floor(OVERWORLD, 73), 1484, "ghostship"));
	}

	@Test
	void witherMossGrowsOnTheFloorAroundTheChunkOnlyInTheOverworld() {
		ConfiguredFeature<?, ?> feature = added(WitherMossBlock.class, VEGETAL_DECORATION);
		for (DimensionType type : new DimensionType[]{NETHER, OVERWORLD}) {
			ServerWorld world = new ServerWorld(type);
			// Stone at y 63 covers 32 × 32 columns, from ORIGIN-8 to ORIGIN+23.
			for (int x = ORIGIN.func_177958_n() - 8; x < ORIGIN.func_177958_n() + 24; x++)
				for (int z = ORIGIN.func_177952_p() - 8; z < ORIGIN.func_177952_p() + 24; z++)
					world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
			// The feature must return true only in the overworld.
			assertEquals(type == OVERWORLD, feature.func_222734_a(world, new ChunkGenerator(), new Random(26), ORIGIN));
			int moss = 0;
			for (int x = ORIGIN.func_177958_n() - 8; x < ORIGIN.func_177958_n() + 24; x++)
				for (int z = ORIGIN.func_177952_p() - 8; z < ORIGIN.func_177952_p() + 24; z++)
					for (int y = 0; y < 128; y++)
						if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150348_b && !world.func_175623_d(new BlockPos(x, y, z))) {
							assertEquals(WitherMossBlock.block.func_176223_P(), world.func_180495_p(new BlockPos(x, y, z)));
							assertEquals(64, y);
							moss++;
						}
			assertEquals(type == OVERWORLD ? 16 : 0, moss);
		}
	}
}
