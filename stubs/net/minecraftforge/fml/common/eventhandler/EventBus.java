// Stand-in for Forge 1.12.2's EventBus (stubs/): calls each listener whose parameter the event is.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	/** An object gives its public listeners; a class gives its own static ones. */
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Method[] methods = isClass ? ((Class<?>) target).getDeclaredMethods() : target.getClass().getMethods();
		for (Method m : methods)
			if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass)
				listeners.add(new Object[] { isClass ? null : target, m });
	}

	public boolean post(Event event) {
		for (Object[] listener : new ArrayList<Object[]>(listeners)) {
			Method m = (Method) listener[1];
			if (m.getParameterTypes()[0].isInstance(event))
				invoke(m, listener[0], event);
		}
		return event.isCanceled();
	}

	/** Calls a listener or handler, passing on what it throws. */
	public static void invoke(Method m, Object target, Object arg) {
		try {
			m.setAccessible(true);
			m.invoke(target, arg);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
