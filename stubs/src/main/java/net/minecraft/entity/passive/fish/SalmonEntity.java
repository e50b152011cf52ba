// Stand-in for the game's SalmonEntity: only a target class here.
package net.minecraft.entity.passive.fish;

import net.minecraft.entity.CreatureEntity;

public class SalmonEntity extends CreatureEntity {
	private SalmonEntity() {
		super(null, null);
	}
}
