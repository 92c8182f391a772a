// Stand-in for Minecraft 1.12.2's EntityPlayerMP (stubs/): the server's player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	/** The op level the server's ops list gives this player, 0 when none; the host sets it. */
	public int permissionLevel;

	public EntityPlayerMP(World world) {
		super(world);
	}

	@Override
	public boolean func_70003_b(int level, String command) {
		return permissionLevel >= level;
	}
}
