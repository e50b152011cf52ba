// Stand-in for the game's CompoundNBT: only passed around by the mod.
package net.minecraft.nbt;

public class CompoundNBT {
}
