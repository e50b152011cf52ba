// Stand-in for the game's Ingredient: a set of items a stack is tested against.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient field_193370_a = new Ingredient(new HashSet<>());
	private final Set<Item> items;

	private Ingredient(Set<Item> items) {
		this.items = items;
	}

	public static Ingredient func_199804_a(IItemProvider... providers) {
		Set<Item> items = new HashSet<>();
		Arrays.stream(providers).forEach(p -> items.add(p.func_199767_j()));
		return new Ingredient(items);
	}

	@Override
	public boolean test(ItemStack stack) {
		// An empty stack is always rejected here; the game's empty ingredient accepts empty
		// stacks.
		return stack != null && !stack.func_190926_b() && items.contains(stack.func_77973_b());
	}
}
