// Stand-in for the game's BooleanProperty.
package net.minecraft.state;

/**
 * Keeps only a name; the game's property also lists true and false.
 */
public class BooleanProperty implements IProperty<Boolean> {
	private final String name;

	protected BooleanProperty(String name) {
		this.name = name;
	}

	public static BooleanProperty func_177716_a(String name) {
		return new BooleanProperty(name);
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
