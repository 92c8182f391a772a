// Stand-in for Minecraft 1.12.2's SoundCategory (stubs/): only what the mod calls.
package net.minecraft.util;

public enum SoundCategory {
	PLAYERS
}
