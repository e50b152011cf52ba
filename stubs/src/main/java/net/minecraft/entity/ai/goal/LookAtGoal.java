// Stand-in for the game's LookAtGoal: held on a selector; it never starts in the stand-in.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
	public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> watchTarget, float maxDistance) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
