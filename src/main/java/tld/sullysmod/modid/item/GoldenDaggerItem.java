/*
 * Registers a sword built on an anonymous tier that returns fixed values, with a tooltip line
 * added through an anonymous SwordItem subclass. initElements queues a supplier that passes the
 * tier, 3 and 0f to SwordItem and registers the result as "goblin_dagger". That is also the key
 * the static holder reads, even though the class is named GoldenDaggerItem.
 */
package tld.sullysmod.modid.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class GoldenDaggerItem extends SullysModModElements.ModElement {
	/**
	 * The holder key matches the registry name set in initElements, not the class name.
	 */
	@ObjectHolder("sullys_mod:goblin_dagger")
	public static final Item block = null;

	public GoldenDaggerItem(SullysModModElements instance) {
		super(instance, 43);
	}

	@Override
	public void initElements() {
		// The tier object is created inside the supplier, so each invocation builds a sword with
		// its own tier instance.
		elements.items.add(() -> (new SwordItem(new IItemTier() {
			public int func_200926_a() {
				// The tier's int and float methods each return a constant: 130, 4f, 1f, 1 and 2,
				// in declaration order.
				return 130;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 1f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 2;
			}

			public Ingredient func_200924_f() {
				return Ingredient.field_193370_a;
			}
		}, 3, 0f, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)) {

			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				// Appended after the superclass lines, so it is the last tooltip entry.
				list.add((new StringTextComponent("Made by a goblins hand")));
			}
		}).setRegistryName("goblin_dagger"));
	}
}
