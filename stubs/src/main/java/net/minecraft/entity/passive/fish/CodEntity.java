// Stand-in for the game's CodEntity: only a target class here.
package net.minecraft.entity.passive.fish;

import net.minecraft.entity.CreatureEntity;

public class CodEntity extends CreatureEntity {
	private CodEntity() {
		super(null, null);
	}
}
