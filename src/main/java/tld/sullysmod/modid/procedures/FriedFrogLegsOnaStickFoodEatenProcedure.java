/*
 * Gives one Items.field_151055_y to the entity dependency when it is a PlayerEntity, by passing a
 * one-item stack to func_70441_a on its field_71071_by; any other entity type gets nothing.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class FriedFrogLegsOnaStickFoodEatenProcedure extends SullysModModElements.ModElement {
	public FriedFrogLegsOnaStickFoodEatenProcedure(SullysModModElements instance) {
		super(instance, 203);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		// A missing entity prints a message to System.err and returns before the cast.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure FriedFrogLegsOnaStickFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).field_71071_by.func_70441_a(new ItemStack(Items.field_151055_y, (int) (1)));
		}
	}
}
