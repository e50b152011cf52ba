// Stand-in for the game's VillagerEntity: only a target class here.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.CreatureEntity;

public class VillagerEntity extends CreatureEntity {
	private VillagerEntity() {
		super(null, null);
	}
}
