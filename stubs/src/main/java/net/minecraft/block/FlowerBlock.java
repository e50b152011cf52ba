// Stand-in for the game's FlowerBlock: a plant block; its stew effect is not kept, as nothing reads it.
package net.minecraft.block;

import net.minecraft.potion.Effect;

public class FlowerBlock extends Block {
	public FlowerBlock(Effect effect, int duration, Properties properties) {
		super(properties);
	}
}
