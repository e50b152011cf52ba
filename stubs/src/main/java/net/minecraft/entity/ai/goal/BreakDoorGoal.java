// Stand-in for the game's BreakDoorGoal: held on a selector; it never starts in the stand-in.
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.Difficulty;

public class BreakDoorGoal extends Goal {
	public BreakDoorGoal(MobEntity mob, Predicate<Difficulty> difficulty) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
