// Stand-in for the game's SoundCategory.
package net.minecraft.util;

public enum SoundCategory {
	MASTER, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, BLOCKS
}
