// Stand-in for the game's TropicalFishEntity: only a target class here.
package net.minecraft.entity.passive.fish;

import net.minecraft.entity.CreatureEntity;

public class TropicalFishEntity extends CreatureEntity {
	private TropicalFishEntity() {
		super(null, null);
	}
}
