/*
 * Registers the tinywither item at sortid 220 and provides a static helper that builds an
 * ArrowEntity from one living entity toward another and adds it to the shooter's world.
 */
package tld.sullysmod.modid.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.registries.ObjectHolder;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class TinywitherItem extends SullysModModElements.ModElement {
	@ObjectHolder("sullys_mod:tinywither")
	public static final Item block = null;

	public TinywitherItem(SullysModModElements instance) {
		super(instance, 220);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(64));
			setRegistryName("tinywither");
		}
	}

	public static ArrowEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowEntity entityarrow = new ArrowEntity(entity.field_70170_p, entity);
		double d0 = target.func_226277_ct_() - entity.func_226277_ct_();
		// d1 adds target.func_70047_e() and subtracts both 1.1 and the arrow's own value from the
		// same accessor.
		double d1 = target.func_226278_cu_() + target.func_70047_e() - 1.1 - entityarrow.func_226278_cu_();
		double d2 = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical argument gains 0.2 times func_76133_a(d0 * d0 + d2 * d2); for d0 = 3 and d2
		// = 4 that inner argument is 25.
		entityarrow.func_70186_c(d0, d1 + MathHelper.func_76133_a(d0 * d0 + d2 * d2) * 0.2F, d2, 1.6F, 12.0F);
		entity.field_70170_p.func_217376_c(entityarrow);
		return entityarrow;
	}
}
