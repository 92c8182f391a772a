// Stand-in for Minecraft 1.12.2's NonNullList (stubs/): only what the mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;

public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>();
	}

	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		NonNullList<E> list = new NonNullList<E>();
		list.addAll(Collections.nCopies(size, fill));
		return list;
	}
}
