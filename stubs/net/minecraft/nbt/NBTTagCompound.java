// Stand-in for Minecraft 1.12.2's NBTTagCompound (stubs/): only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value of the wrong type throws ClassCastException here, where Minecraft's getters return the
 * default. Booleans are kept as ints, not bytes.
 */
public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public boolean func_74764_b(String key) {
		return values.containsKey(key);
	}

	public NBTBase func_74781_a(String key) {
		return (NBTBase) values.get(key);
	}

	public String func_74779_i(String key) {
		return values.containsKey(key) ? (String) values.get(key) : "";
	}

	public int func_74762_e(String key) {
		return values.containsKey(key) ? ((Number) values.get(key)).intValue() : 0;
	}

	public float func_74760_g(String key) {
		return values.containsKey(key) ? ((Number) values.get(key)).floatValue() : 0;
	}

	public void func_74778_a(String key, String value) {
		if (value == null)
			throw new NullPointerException("Null string not allowed");
		values.put(key, value);
	}

	public void func_74768_a(String key, int value) {
		values.put(key, value);
	}

	public void func_74776_a(String key, float value) {
		values.put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, value ? 1 : 0);
	}

	public boolean func_74767_n(String key) {
		return func_74762_e(key) != 0;
	}

	public void func_74782_a(String key, NBTBase value) {
		values.put(key, value);
	}

	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : values.entrySet())
			copy.values.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
		return copy;
	}
}
