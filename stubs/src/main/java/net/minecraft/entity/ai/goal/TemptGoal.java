// Stand-in for the game's TemptGoal: starts when a player within 10 blocks holds a tempting item, then heads for that player.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;

public class TemptGoal extends Goal {
	protected final CreatureEntity field_75284_a;
	private final double speed;
	private final Ingredient temptItem;
	protected PlayerEntity field_75289_h;

	public TemptGoal(CreatureEntity creature, double speed, Ingredient temptItem, boolean scaredByPlayerMovement) {
		this.field_75284_a = creature;
		this.speed = speed;
		this.temptItem = temptItem;
	}

	@Override
	public boolean func_75250_a() {
		field_75289_h = null;
		double x = field_75284_a.func_226277_ct_(), y = field_75284_a.func_226278_cu_(), z = field_75284_a.func_226281_cx_();
		for (PlayerEntity player : field_75284_a.field_70170_p.func_217357_a(PlayerEntity.class, new AxisAlignedBB(x - 10, y - 10, z - 10, x + 10, y + 10, z + 10))) {
			if (player.func_70068_e(field_75284_a) > 100)
				continue;
			if (temptItem.test(player.func_184586_b(Hand.MAIN_HAND)) || temptItem.test(player.func_184586_b(Hand.OFF_HAND)))
				if (field_75289_h == null || player.func_70068_e(field_75284_a) < field_75289_h.func_70068_e(field_75284_a))
					field_75289_h = player;
		}
		return field_75289_h != null;
	}

	@Override
	public void func_75251_c() {
		field_75289_h = null;
	}

	@Override
	public void func_75246_d() {
		// Unlike the game, which paths with the navigator, stops within 2.5 blocks and waits after
		// stopping, this aims the movement controller straight at the player every tick.
		field_75284_a.func_70605_aq().func_75642_a(field_75289_h.func_226277_ct_(), field_75289_h.func_226278_cu_(), field_75289_h.func_226281_cx_(), speed);
	}
}
