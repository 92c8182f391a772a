// Stand-in for Minecraft 1.12.2's FontRenderer (stubs/): 6 px a character; records the text drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
	public int func_78256_a(String text) {
		return 6 * text.length();
	}

	public int func_78276_b(String text, int x, int y, int color) {
		Minecraft.func_71410_x().drawn.add(String.format("text %s at %d,%d colour %06x", text, x, y, color & 0xffffff));
		return x + func_78256_a(text);
	}
}
