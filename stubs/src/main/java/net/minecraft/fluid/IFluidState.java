// Stand-in for the game's IFluidState.
package net.minecraft.fluid;

public interface IFluidState {
	Fluid func_206886_c();
}
