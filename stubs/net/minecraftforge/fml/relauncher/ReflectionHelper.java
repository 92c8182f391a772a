// Stand-in for FML 1.12.2's ReflectionHelper (stubs/): sets a private field found by one of its names.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	public static <T, E> void setPrivateValue(Class<? super T> type, T instance, E value, String... names) {
		for (String name : names)
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				field.set(instance, value);
				return;
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		throw new IllegalArgumentException("No field " + String.join(", ", names) + " in " + type);
	}
}
