/*
 * Registers a wall block and its item with the mod's element lists, gives it a client render
 * layer, and defines how it connects to neighbours. The block supplier is added before the item
 * supplier, and the item supplier reads the injected block holder. CustomBlock derives four side
 * flags from the neighbours when it is placed and recomputes one side on each neighbour update. It
 * drops itself when the loot result is empty.
 */
package tld.sullysmod.modid.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.WallBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class SmallStoneBrickWallBlock extends SullysModModElements.ModElement {
	/**
	 * Forge's ObjectHolder fills this from the registry name after registration, and it is null
	 * until then.
	 */
	@ObjectHolder("sullys_mod:small_stone_brick_wall")
	public static final Block block = null;

	public SmallStoneBrickWallBlock(SullysModModElements instance) {
		super(instance, 130);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item copies the block's registry name, so this supplier must run after block is
		// filled; otherwise getRegistryName is called on null.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b))
				.setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228641_d_());
	}
	public static class CustomBlock extends WallBlock {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d)
					.func_200948_a(1F, 10F).func_200951_a(0).harvestLevel(1).harvestTool(ToolType.PICKAXE));
			setRegistryName("small_stone_brick_wall");
		}






		/**
		 * A neighbour connects if it is any WallBlock, a FenceGateBlock that func_220253_a accepts
		 * for face, or, with checkattach true, a block that func_220073_a rejects. Because &&
		 * binds tighter than ||, a wall neighbour returns true whatever checkattach is.
		 */
		private boolean func_220113_a(BlockState state, boolean checkattach,Direction face) {
			boolean connects= state.func_177230_c()instanceof WallBlock||state.func_177230_c()instanceof FenceGateBlock&& FenceGateBlock.func_220253_a(state,face);
			return !func_220073_a(state.func_177230_c())&&checkattach||connects;
		}
		/**
		 * Builds the placed state from the four adjacent positions. Each one is tested with the
		 * face opposite to the one the update method pairs it with: flag is tied to
		 * Direction.NORTH there and is tested with Direction.SOUTH here.
		 */
		public BlockState func_196258_a(BlockItemUseContext context) {
			IWorldReader worldIn =context.func_195991_k();
			BlockPos pos=context.func_195995_a();
			IFluidState ifluidstate = context.func_195991_k().func_204610_c(context.func_195995_a());
			BlockPos blockpos = pos.func_177978_c();
			BlockPos blockpos1 = pos.func_177974_f();
			BlockPos blockpos2 = pos.func_177968_d();
			BlockPos blockpos3 = pos.func_177976_e();
			BlockState blockstate = worldIn.func_180495_p(blockpos);
			BlockState blockstate1 = worldIn.func_180495_p(blockpos1);
			BlockState blockstate2 = worldIn.func_180495_p(blockpos2);
			BlockState blockstate3 = worldIn.func_180495_p(blockpos3);
			boolean flag = func_220113_a(blockstate, blockstate.func_224755_d(worldIn, blockpos, Direction.SOUTH),Direction.SOUTH);
			boolean flag1 = func_220113_a(blockstate1, blockstate1.func_224755_d(worldIn, blockpos1, Direction.WEST),Direction.WEST);
			boolean flag2 = func_220113_a(blockstate2, blockstate2.func_224755_d(worldIn, blockpos2, Direction.NORTH),Direction.NORTH);
			boolean flag3 = func_220113_a(blockstate3, blockstate3.func_224755_d(worldIn, blockpos3, Direction.EAST),Direction.EAST);
			// flag4 is false only for a straight run, where flag and flag2 are true and flag1 and
			// flag3 are false, or the reverse. For example, true, false, true, false makes every
			// term of the first clause false, so flag4 is false; setting flag1 to true makes it
			// true.
			boolean flag4 = (!flag || flag1 || !flag2 || flag3) && (flag || !flag1 || flag2 || !flag3);
			// field_176256_a is still set, even on a straight run, when func_175623_d is false for
			// the position above. field_204514_u is true only when the fluid at this position is
			// Fluids.field_204546_a.
			return this.func_176223_P().func_206870_a(field_176256_a,flag4 || !worldIn.func_175623_d(pos.func_177984_a())).func_206870_a(field_196409_a,flag).func_206870_a(field_196411_b,flag1).func_206870_a(field_196413_c,flag2).func_206870_a(field_196414_y,flag3).func_206870_a(field_204514_u, ifluidstate.func_206886_c() == Fluids.field_204546_a);
		}
		@Override
		public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
			// When field_204514_u is set, a Fluids.field_204546_a tick is scheduled here with that
			// fluid's delay for this world, before any side is recomputed.
			if ((Boolean)stateIn.func_177229_b(field_204514_u)) {
				worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(worldIn));
			}

			// Updates from below are handled entirely by WallBlock.
			if (facing == Direction.DOWN) {
				return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
			} else {
				Direction opposite = facing.func_176734_d();
				// Only the side named by facing is tested again, using the opposite face as in
				// placement, and the other three keep their stored values. For facing UP no side
				// matches, so only field_176256_a can change.
				boolean flag = facing == Direction.NORTH ? this.func_220113_a(facingState, facingState.func_224755_d(worldIn, facingPos, opposite),opposite) : (Boolean)stateIn.func_177229_b(field_196409_a);
				boolean flag1 = facing == Direction.EAST ? this.func_220113_a(facingState, facingState.func_224755_d(worldIn, facingPos, opposite),opposite) : (Boolean)stateIn.func_177229_b(field_196411_b);
				boolean flag2 = facing == Direction.SOUTH ? this.func_220113_a(facingState, facingState.func_224755_d(worldIn, facingPos, opposite),opposite) : (Boolean)stateIn.func_177229_b(field_196413_c);
				boolean flag3 = facing == Direction.WEST ? this.func_220113_a(facingState, facingState.func_224755_d(worldIn, facingPos, opposite),opposite) : (Boolean)stateIn.func_177229_b(field_196414_y);
				boolean flag4 = (!flag || flag1 || !flag2 || flag3) && (flag || !flag1 || flag2 || !flag3);
				return stateIn.func_206870_a(field_176256_a, flag4 || !worldIn.func_175623_d(currentPos.func_177984_a())).func_206870_a(field_196409_a, flag).func_206870_a(field_196411_b, flag1).func_206870_a(field_196413_c, flag2).func_206870_a(field_196414_y, flag3);
			}
		}





		/**
		 * A non-empty loot result is returned unchanged, and only an empty list becomes one item
		 * of this block.
		 */
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, (int) (1)));
		}
	}
}
