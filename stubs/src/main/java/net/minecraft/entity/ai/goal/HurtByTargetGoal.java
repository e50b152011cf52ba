// Stand-in for the game's HurtByTargetGoal: held on a selector; it never starts in the stand-in.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends Goal {
	private Class<?>[] notAlerted;

	public HurtByTargetGoal(CreatureEntity creature, Class<?>... excluded) {
	}

	public HurtByTargetGoal func_220794_a(Class<?>... notAlerted) {
		this.notAlerted = notAlerted;
		return this;
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
