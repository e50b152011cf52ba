// Stand-in for the game's EnumProperty.
package net.minecraft.state;

public class EnumProperty<T extends Enum<T>> implements IProperty<T> {
	private final String name;

	protected EnumProperty(String name) {
		this.name = name;
	}

	/**
	 * The enum class is ignored here, while the game's property keeps it and its values.
	 */
	public static <T extends Enum<T>> EnumProperty<T> func_177709_a(String name, Class<T> type) {
		return new EnumProperty<>(name);
	}

	@Override
	public String func_177701_a() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
