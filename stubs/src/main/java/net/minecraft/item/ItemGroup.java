// Stand-in for the game's ItemGroup: a creative tab label.
package net.minecraft.item;

/**
 * Concrete here with no icon; the game's ItemGroup is abstract.
 */
public class ItemGroup {
	public static final ItemGroup field_78030_b = new ItemGroup("buildingBlocks");
	public static final ItemGroup field_78031_c = new ItemGroup("decorations");
	public static final ItemGroup field_78026_f = new ItemGroup("misc");
	public static final ItemGroup field_78039_h = new ItemGroup("food");
	public static final ItemGroup field_78037_j = new ItemGroup("combat");
	public static final ItemGroup field_78038_k = new ItemGroup("brewing");

	private final String label;

	public ItemGroup(String label) {
		this.label = label;
	}
}
