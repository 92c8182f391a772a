// Stand-in for Minecraft 1.12.2's EntityList (stubs/): only what the mod calls.
package net.minecraft.entity;

public class EntityList {
	public static String func_75621_b(Entity entity) {
		return entity.type;
	}
}
