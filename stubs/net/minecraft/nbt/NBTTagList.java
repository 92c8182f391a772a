// Stand-in for Minecraft 1.12.2's NBTTagList (stubs/): only what the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An out-of-range index throws here, where Minecraft returns an empty compound.
 */
public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	public int func_74745_c() {
		return tags.size();
	}

	public NBTTagCompound func_150305_b(int i) {
		return (NBTTagCompound) tags.get(i);
	}

	public void func_74742_a(NBTBase tag) {
		tags.add(tag);
	}

	@Override
	public Iterator<NBTBase> iterator() {
		return tags.iterator();
	}

	@Override
	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags)
			copy.tags.add(tag.func_74737_b());
		return copy;
	}
}
