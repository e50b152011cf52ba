// Stand-in for the game's GoalSelector: each tick, by priority, starts goals that should run, ticks running ones and stops finished ones.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	public final List<PrioritizedGoal> field_220892_d = new ArrayList<>();

	public void func_75776_a(int priority, Goal goal) {
		field_220892_d.add(new PrioritizedGoal(priority, goal));
		field_220892_d.sort(Comparator.comparingInt(PrioritizedGoal::func_220771_h));
	}

	public void func_75774_a() {
		for (PrioritizedGoal entry : new ArrayList<>(field_220892_d)) {
			Goal goal = entry.func_220772_j();
			if (entry.running && !goal.func_75253_b()) {
				goal.func_75251_c();
				entry.running = false;
			} else if (!entry.running && goal.func_75250_a()) {
				goal.func_75249_e();
				entry.running = true;
			}
			if (entry.running)
				goal.func_75246_d();
		}
	}
}
