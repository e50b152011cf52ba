// Stand-in for the game's BeeEntity: only a target class here.
package net.minecraft.entity.passive;

public class BeeEntity extends AnimalEntity {
	private BeeEntity() {
		super(null, null);
	}
}
