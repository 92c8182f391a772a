// Stand-in for Minecraft 1.12.2's Gui (stubs/): records the rectangle drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
	public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
		Minecraft.func_71410_x().drawn.add(String.format("rect at %d,%d from %.0f,%.0f size %dx%d", x, y, u, v, width, height));
	}
}
