// Stand-in for Forge 1.12.2's ConfigCategory (stubs/): a comment and its properties in order.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory extends LinkedHashMap<String, Property> {
	String comment = "";

	public Map<String, Property> getValues() {
		return this;
	}
}
