/*
 * Checks the six mod blocks end to end in fresh worlds. Each must be registered under sullys_mod
 * with a BlockItem for it, take its default state when placed by that item, drop exactly one of
 * its own item, and get the expected render layer. Slab drops and the wither moss effect have
 * their own tests. Each test first touches TestGame.MOD so the mod is loaded before any block
 * field is read.
 */
package tld.sullysmod.modid.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SlabBlock;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;
import tld.sullysmod.modid.TestGame;

class BlocksTest {
	/**
	 * Rolls the block's loot with a LootContext built from a fresh, empty world and no parameters
	 * added.
	 */
	private static List<ItemStack> drops(Block block, BlockState state) {
		return block.func_220076_a(state, new LootContext.Builder(TestGame.overworld()));
	}

	@ParameterizedTest
	@ValueSource(classes = {SmallStoneBricksBlock.class, SmallStoneBricksSlabBlock.class, SmoothEndStoneSlabBlock.class,
			SmoothEndStoneStairsBlock.class, SmallStoneBrickWallBlock.class, WitherMossBlock.class})
	void blockIsRegisteredPlacedByItsItemAndDropsOneOfItself(Class<?> element) throws Exception {
		TestGame.MOD.getClass();
		// Reads each class's public static block field by reflection, so every listed class must
		// declare one.
		Block block = (Block) element.getField("block").get(null);
		ResourceLocation name = block.getRegistryName();
		assertEquals("sullys_mod", name.func_110624_b());
		// The registry must hold this very instance, and the item of the same name must be a
		// BlockItem for it; any other item type fails the cast with ClassCastException.
		assertSame(block, ForgeRegistries.BLOCKS.getValue(name));
		Item item = ForgeRegistries.ITEMS.getValue(name);
		assertSame(block, ((BlockItem) item).func_179223_d());

		ServerWorld world = TestGame.overworldOnStone();
		BlockPos pos = new BlockPos(0, 64, 0);
		((BlockItem) item).func_195942_a(new BlockItemUseContext(world, new PlayerEntity(world), Hand.MAIN_HAND, new ItemStack(item), pos));
		assertEquals(block.func_176223_P(), world.func_180495_p(pos), "alone on the floor it takes its plain state");

		// Only the default state is rolled here; slabTypesDropTwoOnlyWhenDouble covers the other
		// slab states.
		List<ItemStack> drops = drops(block, block.func_176223_P());
		assertEquals(1, drops.size());
		assertSame(item, drops.get(0).func_77973_b());
		assertEquals(1, drops.get(0).func_190916_E());

		RenderType layer = RenderTypeLookup.getRenderLayer(block);
		// Small stone bricks set no layer, wither moss uses one render type, and the other four
		// blocks share another.
		if (block == SmallStoneBricksBlock.block)
			assertEquals(null, layer);
		else
			assertSame(block == WitherMossBlock.block ? RenderType.func_228643_e_() : RenderType.func_228641_d_(), layer);
	}

	@Test
	void slabsDropTwoOnlyWhenDouble() {
		TestGame.MOD.getClass();
		for (Block slab : new Block[]{SmallStoneBricksSlabBlock.block, SmoothEndStoneSlabBlock.block})
			for (SlabType type : SlabType.values()) {
				List<ItemStack> drops = drops(slab, slab.func_176223_P().func_206870_a(SlabBlock.field_196505_a, type));
				assertEquals(1, drops.size());
				// The dropped stack must be the slab's own item, taken from func_199767_j.
				assertSame(slab.func_199767_j(), drops.get(0).func_77973_b());
				assertEquals(type == SlabType.DOUBLE ? 2 : 1, drops.get(0).func_190916_E(), slab.getRegistryName() + " " + type);
			}
	}

	@Test
	void witherMossWithersLivingThingsThatWalkIntoIt() {
		TestGame.MOD.getClass();
		ServerWorld world = TestGame.overworldOnStone();
		BlockPos pos = new BlockPos(0, 64, 0);
		BlockState moss = WitherMossBlock.block.func_176223_P();
		// The moss is set directly rather than placed through its item.
		world.func_180501_a(pos, moss, 3);
		PlayerEntity player = new PlayerEntity(world);
		// The player is added to the world before the moss is called with it.
		world.func_217376_c(player);
		assertFalse(player.func_70644_a(Effects.field_82731_v));
		// Calls func_196262_a with the moss state, world, position and player; afterwards the
		// player must have the effect.
		WitherMossBlock.block.func_196262_a(moss, world, pos, player);
		assertTrue(player.func_70644_a(Effects.field_82731_v));
		// The same 60 ticks that WitherMossMobplayerCollidesWithPlantProcedure passes to
		// EffectInstance.
		assertEquals(60, player.func_70660_b(Effects.field_82731_v).func_76459_b());
		// an item lying in it is no living thing: the procedure leaves it be
		WitherMossBlock.block.func_196262_a(moss, world, pos, new ItemEntity(world, 0, 64, 0, new ItemStack(WitherMossBlock.block)));
	}
}
