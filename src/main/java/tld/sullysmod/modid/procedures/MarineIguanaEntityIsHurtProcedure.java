/*
 * Emits ParticleTypes.field_197599_J at the given block coordinates through
 * ServerWorld.func_195598_a, after x, y, z and world pass the null checks.
 */
package tld.sullysmod.modid.procedures;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import tld.sullysmod.modid.SullysModModElements;

@SullysModModElements.ModElement.Tag
public class MarineIguanaEntityIsHurtProcedure extends SullysModModElements.ModElement {
	public MarineIguanaEntityIsHurtProcedure(SullysModModElements instance) {
		super(instance, 214);
	}

	public static void executeProcedure(java.util.HashMap<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure MarineIguanaEntityIsHurt!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure MarineIguanaEntityIsHurt!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure MarineIguanaEntityIsHurt!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure MarineIguanaEntityIsHurt!");
			return;
		}
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		// Gated by the ServerWorld type test rather than by world.field_72995_K; any other World
		// subtype gets no particles.
		if (world instanceof ServerWorld)
			((ServerWorld) world).func_195598_a(ParticleTypes.field_197599_J, (double) x, (double) y, (double) z, 5, 0.5, 0.5, 0.5, 0.1);
	}
}
