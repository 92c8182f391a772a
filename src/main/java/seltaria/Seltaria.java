/*
 * Serves as the Forge entry point for the leveled difficulty mod, which is accepted only on
 * Minecraft 1.12.2. Each lifecycle event is forwarded to a side-specific proxy. Each server start
 * registers the level command.
 */
package seltaria;

import seltaria.commands.CommandSetLvl;
import seltaria.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = Seltaria.MODID, name = Seltaria.NAME, version = Seltaria.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class Seltaria {
	public static final String MODID = "seltaria";
	public static final String NAME = "Leveled difficulty";
	public static final String VERSION = "0.2.2";

	/**
	 * Forge fills this field before any lifecycle event runs. A client gets a ClientProxy and a
	 * dedicated server gets the plain CommonProxy.
	 */
	@SidedProxy(clientSide = "seltaria.proxy.ClientProxy", serverSide = "seltaria.proxy.CommonProxy")
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		proxy.preInit();
		proxy.cfg(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init();
	}

	@Mod.EventHandler
	public void postinit(FMLPostInitializationEvent event) {
		proxy.postinit();
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		// This runs on every server start, so each world load registers a fresh command instance.
		event.registerServerCommand(new CommandSetLvl());
	}
}
