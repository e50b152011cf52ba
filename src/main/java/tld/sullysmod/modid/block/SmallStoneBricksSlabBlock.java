/*
 * Registers a slab block and its item, and on the client gives the block a render layer. The item
 * supplier dereferences the injected block holder, so the block must be registered before that
 * supplier runs. When the loot result is empty, the number of items dropped follows the slab's
 * state.
 */
package tld.sullysmod.modid.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.SlabType;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class SmallStoneBricksSlabBlock extends SullysModModElements.ModElement {
	/**
	 * Forge's ObjectHolder fills this from the registry name after registration, and it is null
	 * until then.
	 */
	@ObjectHolder("sullys_mod:small_stone_bricks_slab")
	public static final Block block = null;

	public SmallStoneBricksSlabBlock(SullysModModElements instance) {
		super(instance, 129);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item takes its registry name from block, so a null holder at this point would fail
		// here.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b))
				.setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// @OnlyIn keeps this method out of the server distribution, so the render classes are
		// loaded only on the client.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}
	public static class CustomBlock extends SlabBlock {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d)
					.func_200948_a(1F, 10F).func_200951_a(0).harvestLevel(1).harvestTool(ToolType.PICKAXE));
			setRegistryName("small_stone_bricks_slab");
		}







		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// The fallback count comes from field_196505_a: SlabType.DOUBLE gives 2 and any other
			// value gives 1. A double slab with an empty loot result therefore still returns two
			// items.
			return Collections
					.singletonList(new ItemStack(this, (int) (state.func_177229_b(field_196505_a) == SlabType.DOUBLE ? 2 : 1)));
		}
	}
}
