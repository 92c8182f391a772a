// Stand-in for Minecraft 1.12.2's SoundEvent (stubs/): only what the mod calls.
package net.minecraft.util;

public class SoundEvent {
	public final ResourceLocation name;

	public SoundEvent(ResourceLocation name) {
		this.name = name;
	}
}
