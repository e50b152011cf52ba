/*
 * Registers a custom tool item. Its behaviour comes from the private ItemToolCustom base, and an
 * anonymous subclass adds a tooltip line. ItemToolCustom returns 11 from func_150893_a for two
 * specific blocks and 1 otherwise. It calls func_222118_a on the stack with 1 after a block and
 * with 2 after a hit. It adds two fixed attribute modifiers only for the main hand. Its properties
 * pass 100 to func_200918_c.
 */
package tld.sullysmod.modid.item;

import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class HermitclawItem extends SullysModModElements.ModElement {
	@ObjectHolder("sullys_mod:hermitclaw")
	public static final Item block = null;

	public HermitclawItem(SullysModModElements instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		// The anonymous subclass only adds the tooltip, and every other behaviour is inherited
		// from ItemToolCustom.
		elements.items.add(() -> (new ItemToolCustom() {

			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add((new StringTextComponent("The mighty claw of a Hermit")));
			}
		}).setRegistryName("hermitclaw"));
	}

	/**
	 * Private to this element, so it is reachable only through the supplier in initElements.
	 */
	private static class ItemToolCustom extends Item {
		protected ItemToolCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200918_c(100));
		}

		@Override
		public float func_150893_a(ItemStack itemstack, BlockState blockstate) {
			// Blocks are compared, not states, so every state of either block matches. For
			// example, any state of Blocks.field_150354_m gives 11, while an unrelated block falls
			// through to 1.
			if (blockstate.func_177230_c() == Blocks.field_150354_m.func_176223_P().func_177230_c())
				return 11;
			if (blockstate.func_177230_c() == Blocks.field_196611_F.func_176223_P().func_177230_c())
				return 11;
			return 1;
		}

		@Override
		public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos,
				LivingEntity entityLiving) {
			// Passes 1 and the using entity, with a callback that calls func_213361_c on that
			// entity for the main hand slot, and returns true whatever the block.
			stack.func_222118_a(1, entityLiving, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
			// Same call as for blocks, but with 2 and the attacker, so a hit passes twice the
			// amount a block does.
			stack.func_222118_a(2, attacker, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public int func_77619_b() {
			// Constant 9 for every stack.
			return 9;
		}

		@Override
		public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
			// Starts from the superclass map and only adds to it, so every slot other than the
			// main hand gets the superclass entries unchanged.
			Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {
				// Two ADDITION modifiers are added: +5.5 keyed by the name of field_111264_e and
				// -3.2 keyed by the name of field_188790_f. They use the UUID fields
				// field_111210_e and field_185050_h inherited from Item.
				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
						new AttributeModifier(field_111210_e, "Tool modifier", 5.5, AttributeModifier.Operation.ADDITION));
				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
						new AttributeModifier(field_185050_h, "Tool modifier", -3.2, AttributeModifier.Operation.ADDITION));
			}
			return multimap;
		}
	}
}
