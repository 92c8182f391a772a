// Stand-in for Minecraft 1.12.2's EntityList (stubs/): only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityList {
	public static String func_75621_b(Entity entity) {
		return entity instanceof EntityPlayer ? null : entity.type; // players have no registered name
	}
}
