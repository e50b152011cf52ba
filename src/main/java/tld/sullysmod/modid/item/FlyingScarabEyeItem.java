/*
 * Registers an edible item whose finishing step hands the eating entity to
 * ScarabEyeFoodEatenProcedure. initElements queues a supplier of FoodItemCustom. The constructor
 * sets the item group, passes 64 to func_200917_a, attaches a food built from 0 and 0.0f and sets
 * the registry name "flying_scarab_eye". func_77654_b runs the superclass logic before it calls
 * the procedure. The scarab eye and wasp eye items call the same procedure.
 */
package tld.sullysmod.modid.item;

import java.util.HashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;
import tld.sullysmod.modid.procedures.ScarabEyeFoodEatenProcedure;

@SullysModModElements.ModElement.Tag
public class FlyingScarabEyeItem extends SullysModModElements.ModElement {
	@ObjectHolder("sullys_mod:flying_scarab_eye")
	public static final Item block = null;

	public FlyingScarabEyeItem(SullysModModElements instance) {
		super(instance, 71);
	}

	@Override
	public void initElements() {
		// Each supplier call builds a new FoodItemCustom, so the item exists only once the
		// collected supplier is invoked, and the holder above stays null until then.
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78038_k).func_200917_a(64)
					.func_221540_a((new Food.Builder()).func_221456_a(0).func_221454_a(0.0f).func_221453_d()));
			setRegistryName("flying_scarab_eye");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			// Fixed EAT use action for every stack.
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemStack, World world, LivingEntity entity) {
			// The superclass result is captured before the procedure runs and is returned by this
			// method without being replaced.
			ItemStack retval = super.func_77654_b(itemStack, world, entity);
			int x = (int) entity.func_226277_ct_();
			int y = (int) entity.func_226278_cu_();
			int z = (int) entity.func_226281_cx_();
			HashMap<String, Object> $_dependencies = new HashMap<>();
			// The map holds a single entry, the eating entity under the key "entity", and it is
			// the only input the procedure receives.
			$_dependencies.put("entity", entity);
			ScarabEyeFoodEatenProcedure.executeProcedure($_dependencies);
			return retval;
		}
	}
}
