// Stand-in for Forge 1.12.2's config Property (stubs/): a value kept as the text of the file.
package net.minecraftforge.common.config;

public class Property {
	String value;

	Property(String value) {
		this.value = value;
	}

	public int getInt() {
		return Integer.parseInt(value.trim());
	}

	public double getDouble() {
		return Double.parseDouble(value.trim());
	}
}
