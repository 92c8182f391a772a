// Stand-in for FML 1.12.2's mod loader (stubs/): boots a @Mod class as FML does.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
	private static Object mod;

	/**
	 * Boots the mod once a JVM: creates it, sets its proxy for the side, registers its subscriber
	 * classes, notes its capability fields, then runs the loading stages in FML's order.
	 */
	public static Object boot(Class<?> modClass, Side side, File configDir) throws Exception {
		if (mod != null)
			return mod;
		List<Class<?>> classes = modClasses(modClass);
		mod = modClass.newInstance();
		for (Class<?> c : classes)
			for (Field f : c.getDeclaredFields()) {
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
					f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
				if (f.isAnnotationPresent(CapabilityInject.class))
					CapabilityManager.INSTANCE.injections.add(f);
			}
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(c);
		fire(new FMLPreInitializationEvent(new File(configDir, modClass.getAnnotation(Mod.class).modid() + ".cfg")));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(item -> Item.REGISTRY.put(item.getRegistryName().toString(), item)));
		if (side == Side.CLIENT)
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
		return mod;
	}

	/** Calls the mod's @Mod.EventHandler methods that take this loading event. */
	public static void fire(Object event) {
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
				EventBus.invoke(m, mod, event);
	}

	/** The classes in the mod's class folder or jar, under its package. */
	private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		if (!Files.isDirectory(root))
			root = FileSystems.newFileSystem(root, (ClassLoader) null).getPath("/");
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Iterator<Path> it = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/'))).iterator(); it.hasNext();) {
			String name = root.relativize(it.next()).toString();
			if (name.endsWith(".class"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
		}
		return classes;
	}
}
