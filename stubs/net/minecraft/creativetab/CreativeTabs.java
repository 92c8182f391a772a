// Stand-in for Minecraft 1.12.2's CreativeTabs (stubs/): only what the mod calls.
package net.minecraft.creativetab;

public class CreativeTabs {
	public static final CreativeTabs field_78035_l = new CreativeTabs();
}
