/*
 * At model registration, binds the coin and upgrade stone items to inventory item models in the
 * mod's resource domain. Both items are held as static fields in CommonProxy. Only metadata 0 of
 * each item is bound.
 */
package seltaria.client;

import seltaria.Seltaria;
import seltaria.proxy.CommonProxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Resources {

	@SubscribeEvent
	public void registerModel(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(CommonProxy.coin, 0,
				new ModelResourceLocation(new ResourceLocation(Seltaria.MODID, "coin"), "inventory"));
		ModelLoader.setCustomModelResourceLocation(CommonProxy.stone, 0,
				new ModelResourceLocation(new ResourceLocation(Seltaria.MODID, "upgradeStone"), "inventory"));

	}
}
