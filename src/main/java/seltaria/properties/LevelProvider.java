/*
 * Exposes one ILevel instance per provider as the level capability, whatever side is asked. It
 * saves and loads that instance through the capability's registered storage.
 */
package seltaria.properties;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class LevelProvider implements ICapabilitySerializable<NBTBase> {

	/**
	 * Forge injects the registered capability here, and the field stays null until ILevel is
	 * registered.
	 */
	@CapabilityInject(ILevel.class)
	public static final Capability<ILevel> LEVELS = null;

	/**
	 * This is taken from the capability when the provider is built, so providers can only be
	 * created after injection.
	 */
	private ILevel def = LEVELS.getDefaultInstance();

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return capability == LEVELS;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == LEVELS ? LEVELS.<T>cast(def) : null;
	}

	@Override
	public NBTBase serializeNBT() {
		return LevelProvider.LEVELS.getStorage().writeNBT(LEVELS, def, null);
	}

	@Override
	public void deserializeNBT(NBTBase nbt) {
		LevelProvider.LEVELS.getStorage().readNBT(LEVELS, def, null, nbt);
	}
}
