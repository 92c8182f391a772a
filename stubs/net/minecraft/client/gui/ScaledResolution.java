// Stand-in for Minecraft 1.12.2's ScaledResolution (stubs/): the screen's scaled size.
package net.minecraft.client.gui;

public class ScaledResolution {
	private final int width;

	public ScaledResolution(int width, int height) {
		this.width = width;
	}

	public int func_78326_a() {
		return width;
	}
}
