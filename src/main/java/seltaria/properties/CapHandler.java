/*
 * Attaches a level capability keyed seltaria:level to players, animals and other living mobs.
 * Players keep the provider's default values. Animals and other mobs start with a random level and
 * zero xp, which are loaded into the provider through its NBT deserializer.
 */
package seltaria.properties;

import java.util.Random;

import seltaria.Seltaria;
import seltaria.proxy.CommonProxy;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CapHandler {

	Random random = new Random();

	public static final ResourceLocation LEVELS = new ResourceLocation(Seltaria.MODID, "level");

	@SubscribeEvent
	public void attachCapability(AttachCapabilitiesEvent<Entity> event) {

		if (event.getObject() instanceof EntityPlayer) {
			event.addCapability(LEVELS, new LevelProvider());
		} else if (event.getObject() instanceof EntityAnimal) {
			LevelProvider provider = new LevelProvider();
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74768_a("levels", 1 + random.nextInt(Math.max(1, (int) (0.15 * CommonProxy.maxLevel))));
			nbt.func_74776_a("Xp", 0);
			provider.deserializeNBT(nbt);
			event.addCapability(LEVELS, provider);
		} else if (event.getObject() instanceof EntityLiving) {

			LevelProvider provider = new LevelProvider();
			NBTTagCompound nbt = new NBTTagCompound();
			// Other mobs get a level from 1 to maxLevel inclusive; nextInt throws if maxLevel is
			// not positive.
			nbt.func_74768_a("levels", 1 + random.nextInt(CommonProxy.maxLevel));
			nbt.func_74776_a("Xp", 0);
			provider.deserializeNBT(nbt);
			event.addCapability(LEVELS, provider);
		}
	}
}
