/*
 * Registers an edible item that adds a tooltip line and, when eating finishes, runs
 * FriedFrogLegsOnaStickFoodEatenProcedure with the eater. The food is built from 5 and 0.3f, plus
 * the builder calls func_221455_b and func_221451_a. func_77626_a returns 40 for every stack. The
 * supplier queued in initElements builds FoodItemCustom, whose constructor also sets the registry
 * name that the static holder reads.
 */
package tld.sullysmod.modid.item;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.procedures.FriedFrogLegsOnaStickFoodEatenProcedure;

@SullysModModElements.ModElement.Tag
public class FriedFrogLegsOnaStickItem extends SullysModModElements.ModElement {
	@ObjectHolder("sullys_mod:fried_frog_legs_ona_stick")
	public static final Item block = null;

	public FriedFrogLegsOnaStickItem(SullysModModElements instance) {
		super(instance, 119);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			// Every builder setting has to come before func_221453_d, because that call produces
			// the Food object handed to func_221540_a, and later calls would not reach it.
			super(new Item.Properties().func_200916_a(ItemGroup.field_78039_h).func_200917_a(64).func_221540_a(

					(new Food.Builder()).func_221456_a(5).func_221454_a(0.3f).func_221455_b().func_221451_a()
							.func_221453_d()));
			setRegistryName("fried_frog_legs_ona_stick");
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			// A constant 40 for every stack, between the fried egg's 25 and the tentacle's 51.
			return 40;
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.EAT;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// The line is added after the superclass has filled the list, so this text comes last.
			list.add((new StringTextComponent("Tastes like chicken")));
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemStack, World world, LivingEntity entity) {
			// The superclass result is taken first and returned as is after the procedure has run.
			ItemStack retval = super.func_77654_b(itemStack, world, entity);
			int x = (int) entity.func_226277_ct_();
			int y = (int) entity.func_226278_cu_();
			int z = (int) entity.func_226281_cx_();
			// A new single-entry map is built on each call, carrying the eater under "entity" as
			// the procedure's only input.
			HashMap<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			FriedFrogLegsOnaStickFoodEatenProcedure.executeProcedure($_dependencies);
			return retval;
		}
	}
}
