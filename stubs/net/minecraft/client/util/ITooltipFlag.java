// Stand-in for Minecraft 1.12.2's ITooltipFlag (stubs/): the mod only receives it.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
