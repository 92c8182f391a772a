/*
 * Client-side proxy: each lifecycle override runs the shared CommonProxy setup first, then
 * registers a client-only handler, Resources in preInit and LevelOverlay in postinit.
 */
package seltaria.proxy;

import seltaria.client.LevelOverlay;
import seltaria.client.Resources;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ClientProxy extends CommonProxy
{
	@Override
	public void preInit()
	{
		super.preInit();
		MinecraftForge.EVENT_BUS.register(new Resources());
	}

	@Override
	public void postinit()
	{
		super.postinit();
		MinecraftForge.EVENT_BUS.register(new LevelOverlay());
	}

}
