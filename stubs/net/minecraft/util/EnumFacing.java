// Stand-in for Minecraft 1.12.2's EnumFacing (stubs/): the mod only passes null.
package net.minecraft.util;

public enum EnumFacing {
}
