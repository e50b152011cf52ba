// Stand-in for Forge's FMLPlayMessages: only the spawn message type that client factories take.
package net.minecraftforge.fml.network;

public class FMLPlayMessages {
	public static class SpawnEntity {
	}
}
