// Stand-in for the game's SharedMonsterAttributes: the attributes the mod reads, with their defaults.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/**
 * No attribute here is marked to be synced to clients, whereas the game marks max health, movement
 * speed and flying speed so.
 */
public class SharedMonsterAttributes {
	public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D, 0.0D, 1024.0D);
	public static final IAttribute field_111265_b = new RangedAttribute("generic.followRange", 32.0D, 0.0D, 2048.0D);
	public static final IAttribute field_111266_c = new RangedAttribute("generic.knockbackResistance", 0.0D, 0.0D, 1.0D);
	public static final IAttribute field_111263_d = new RangedAttribute("generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
	public static final IAttribute field_193334_e = new RangedAttribute("generic.flyingSpeed", 0.4D, 0.0D, 1024.0D);
	public static final IAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2.0D, 0.0D, 2048.0D);
	public static final IAttribute field_221120_g = new RangedAttribute("generic.attackKnockback", 0.0D, 0.0D, 5.0D);
	public static final IAttribute field_188790_f = new RangedAttribute("generic.attackSpeed", 4.0D, 0.0D, 1024.0D);
	public static final IAttribute field_188791_g = new RangedAttribute("generic.armor", 0.0D, 0.0D, 30.0D);
	public static final IAttribute field_189429_h = new RangedAttribute("generic.armorToughness", 0.0D, 0.0D, 20.0D);
}
