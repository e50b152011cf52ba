// Stand-in for the game's MovementController: a target to move to; each tick the mob steps toward it.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;

public class MovementController {
	protected final MobEntity field_75648_a;
	protected double field_75646_b;
	protected double field_75647_c;
	protected double field_75644_d;
	protected double field_75645_e;
	protected Action field_188491_h = Action.WAIT;

	public MovementController(MobEntity mob) {
		this.field_75648_a = mob;
	}

	public boolean func_75640_a() {
		return field_188491_h == Action.MOVE_TO;
	}

	public void func_75642_a(double x, double y, double z, double speed) {
		this.field_75646_b = x;
		this.field_75647_c = y;
		this.field_75644_d = z;
		this.field_75645_e = speed;
		this.field_188491_h = Action.MOVE_TO;
	}

	public double func_225245_e() {
		return field_75646_b;
	}

	/** Steps the mob toward the target on the ground plane, by speed times its movement speed. */
	public void func_75641_c() {
		if (field_188491_h != Action.MOVE_TO)
			return;
		field_188491_h = Action.WAIT;
		step(false);
	}

	protected void step(boolean vertical) {
		double dx = field_75646_b - field_75648_a.func_226277_ct_();
		double dy = vertical ? field_75647_c - field_75648_a.func_226278_cu_() : 0;
		double dz = field_75644_d - field_75648_a.func_226281_cx_();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (distance < 1.0E-7)
			return;
		double step = Math.min(distance, field_75645_e * field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		field_75648_a.field_70177_z = func_75639_a(field_75648_a.field_70177_z, (float) (Math.atan2(dz, dx) * 57.2957763671875D) - 90.0F, 90.0F);
		// The position is set straight away in this stub, with no collision, jumping or friction,
		// while the game sets rotation and forward speed and leaves the move to the entity's own
		// travel.
		field_75648_a.func_70107_b(field_75648_a.func_226277_ct_() + dx / distance * step, field_75648_a.func_226278_cu_() + dy / distance * step,
				field_75648_a.func_226281_cx_() + dz / distance * step);
	}

	protected float func_75639_a(float from, float to, float maxDelta) {
		float delta = net.minecraft.util.math.MathHelper.func_76142_g(to - from);
		delta = Math.max(-maxDelta, Math.min(maxDelta, delta));
		float result = from + delta;
		if (result < 0.0F)
			result += 360.0F;
		else if (result > 360.0F)
			result -= 360.0F;
		return result;
	}

	public enum Action {
		WAIT, MOVE_TO, STRAFE, JUMPING
	}
}
