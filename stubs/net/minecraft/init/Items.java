// Stand-in for Minecraft 1.12.2's Items (stubs/): air and the emerald, registered as in the game.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_190931_a = register("air");
	public static final Item field_151166_bC = register("emerald");

	private static Item register(String name) {
		Item item = new Item().setRegistryName("minecraft", name);
		Item.REGISTRY.put(item.getRegistryName().toString(), item);
		return item;
	}
}
