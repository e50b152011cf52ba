// Stand-in for the game's ServerWorld: a world of one dimension type, with particles recorded and a template manager.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.SaveHandler;

public class ServerWorld extends World {
	private final SaveHandler saveHandler = new SaveHandler();
	/** Each particle spawn: the type, where, and how many. */
	public final List<Object[]> spawnedParticles = new ArrayList<>();

	public ServerWorld(DimensionType type) {
		super(type);
	}

	public SaveHandler func_217485_w() {
		return saveHandler;
	}

	public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		spawnedParticles.add(new Object[]{type, x, y, z, count});
		return count;
	}
}
