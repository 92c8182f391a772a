// Stand-in for Minecraft 1.12.2's client (stubs/): its player, and a renderer that records what is drawn.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** Each texture, rectangle and text drawn, one line a call. */
	public final List<String> drawn = new ArrayList<String>();
	public EntityPlayerSP field_71439_g;
	public final FontRenderer field_71466_p = new FontRenderer();
	private final TextureManager textures = new TextureManager();

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public void func_152344_a(Runnable task) {
		task.run();
	}

	public TextureManager func_110434_K() {
		return textures;
	}
}
