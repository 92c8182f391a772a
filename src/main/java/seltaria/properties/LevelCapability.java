/*
 * Converts a level capability to and from an NBT compound for Forge's capability storage. writeNBT
 * stores the level count, XP and applied flag, and readNBT restores them from the same three keys.
 */
package seltaria.properties;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class LevelCapability implements Capability.IStorage<ILevel> {

	@Override
	public NBTBase writeNBT(Capability<ILevel> capability, ILevel instance, EnumFacing side) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74768_a("levels", instance.getLevels());
		nbt.func_74776_a("Xp", instance.getXp());
		nbt.func_74757_a("applied", instance.isLevelApplied());
		return nbt;
	}

	@Override
	public void readNBT(Capability<ILevel> capability, ILevel instance, EnumFacing side, NBTBase nbt) {
		// Any tag other than a compound fails this cast. Keys are case-sensitive, and a missing
		// key reads back as zero or false.
		NBTTagCompound tag = (NBTTagCompound) nbt;
		instance.setLevels(tag.func_74762_e("levels"));
		instance.setXp(tag.func_74760_g("Xp"));
		instance.setModifiersApplied(tag.func_74767_n("applied"));
	}
}
