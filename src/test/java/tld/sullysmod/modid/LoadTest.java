/*
 * Loads the mod once through TestGame and, in a single test, checks that loading built every
 * tagged element in sort order. It then checks that the registries, object holders, render
 * settings, dungeon list and plains biome hold what those elements queued. The counts are exact,
 * so adding or removing a block, item, entity, sound or element means changing the matching
 * number. modNames is the shared filter that narrows a Forge registry to this mod's own entries.
 */
package tld.sullysmod.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import tld.sullysmod.modid.item.DwarvenhelmetItem;

class LoadTest {
	/**
	 * Collects the paths of entries whose func_110624_b part is sullys_mod; callers only take the
	 * size, so iteration order does not matter.
	 */
	private static List<String> modNames(IForgeRegistry<?> registry) {
		List<String> names = new ArrayList<>();
		for (Object value : registry.getValues()) {
			ResourceLocation name = ((net.minecraftforge.registries.IForgeRegistryEntry<?>) value).getRegistryName();
			if (name.func_110624_b().equals("sullys_mod"))
				names.add(name.func_110623_a());
		}
		return names;
	}

	@Test
	void launcherLoadsEveryElementAndRegistersWhatTheyQueue() throws Exception {
		// Reading TestGame.MOD runs TestGame's static initializer, so the mod is loaded before any
		// registry is inspected.
		SullysModMod mod = TestGame.MOD;
		// Only this mod file's scan data is read, so annotations in other mods never count.
		ModFileScanData scan = ModList.get().getModFileById("sullys_mod").getFile().getScanResult();
		Set<String> tagged = new HashSet<>();
		// Matches annotations by class name string, collecting each class that carries
		// ModElement.Tag.
		for (ModFileScanData.AnnotationData data : scan.getAnnotations())
			if (data.getAnnotationType().getClassName().equals(SullysModModElements.ModElement.Tag.class.getName()))
				tagged.add(data.getClassType().getClassName());
		assertEquals(70, tagged.size());
		Set<String> constructed = new HashSet<>();
		// Starting at Integer.MIN_VALUE lets the first element pass, and >= allows two elements
		// with equal sortid next to each other.
		int previous = Integer.MIN_VALUE;
		for (SullysModModElements.ModElement element : mod.elements.elements) {
			constructed.add(element.getClass().getName());
			assertTrue(element.sortid >= previous, "sorted by sort id");
			previous = element.sortid;
		}
		// Set equality shows that every tagged class was constructed and that no untagged one was;
		// with the size check that follows, 70 distinct names in 70 entries also rules out one
		// class being built twice.
		assertEquals(tagged, constructed);
		assertEquals(70, mod.elements.elements.size());

		// Counts only sullys_mod names: 6 blocks, 24 entity types and 30 sound events.
		assertEquals(6, modNames(ForgeRegistries.BLOCKS).size());
		assertEquals(24, modNames(ForgeRegistries.ENTITIES).size());
		assertEquals(30, modNames(ForgeRegistries.SOUND_EVENTS).size());
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sullys_mod:frogambient")));
		int blockItems = 0, eggs = 0, others = 0;
		// BlockItem is tested before SpawnEggItem and everything else falls to others, so the 35
		// mod items split as 6 + 18 + 11.
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item.getRegistryName().func_110624_b().equals("sullys_mod")) {
				if (item instanceof BlockItem)
					blockItems++;
				else if (item instanceof SpawnEggItem)
					eggs++;
				else
					others++;
			}
		assertEquals(6, blockItems);
		assertEquals(18, eggs);
		assertEquals(11, others);

		int filled = 0;
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			// Only ObjectHolder annotations placed on fields are checked; those on classes are
			// skipped.
			if (!data.getAnnotationType().getClassName().equals(ObjectHolder.class.getName()) || data.getTargetType() != ElementType.FIELD)
				continue;
			// Class.forName initializes the holder class, and field.get(null) then reads its
			// static field.
			Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
			ResourceLocation name = new ResourceLocation((String) data.getAnnotationData().get("value"));
			Object value = field.get(null);
			// && binds before ||, giving two cases: a registered block name with a field able to
			// hold a Block, or a registered item name with a field typed exactly Item. Any other
			// holder, for example one typed BlockItem, must stay null.
			if (ForgeRegistries.BLOCKS.containsKey(name) && field.getType().isAssignableFrom(net.minecraft.block.Block.class)
					|| ForgeRegistries.ITEMS.containsKey(name) && field.getType() == Item.class) {
				assertNotNull(value, field.toString());
				filled++;
			} else {
				assertNull(value, field.toString());
			}
		}
		// One filled holder per block and one per plain item: 6 + 11 = 17.
		assertEquals(6 + 11, filled);

		// Walks every entity type in the registry, vanilla ones included, and requires a render
		// factory for each; the failure message names the type that has none.
		for (net.minecraft.entity.EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
			assertNotNull(net.minecraftforge.fml.client.registry.RenderingRegistry.getRenderFactory(type), type.getRegistryName().toString());
		int layers = 0;
		// Counts every registered block with a render layer, not only the mod's, so the expected 5
		// leaves room for no vanilla block with a layer.
		for (net.minecraft.block.Block block : ForgeRegistries.BLOCKS.getValues())
			if (net.minecraft.client.renderer.RenderTypeLookup.getRenderLayer(block) != null)
				layers++;
		assertEquals(5, layers, "every block but the plain small stone bricks sets a layer");
		assertEquals(5, net.minecraftforge.common.DungeonHooks.dungeonMobs.size());
		net.minecraft.world.biome.Biome plains = ForgeRegistries.BIOMES.getValue(new ResourceLocation("plains"));
		// Plains must have at least one CREATURE or MONSTER spawn entry and at least one
		// VEGETAL_DECORATION feature after loading.
		assertTrue(plains.func_76747_a(net.minecraft.entity.EntityClassification.CREATURE).size()
				+ plains.func_76747_a(net.minecraft.entity.EntityClassification.MONSTER).size() > 0);
		assertTrue(plains.func_203607_a(net.minecraft.world.gen.GenerationStage.Decoration.VEGETAL_DECORATION).size() > 0);
		// The helmet holder is filled while the body holder stays null.
		assertNull(DwarvenhelmetItem.body);
		assertNotNull(DwarvenhelmetItem.helmet);
	}
}
