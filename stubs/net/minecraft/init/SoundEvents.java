// Stand-in for Minecraft 1.12.2's SoundEvents (stubs/): only what the mod calls.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187802_ec = new SoundEvent(new ResourceLocation("minecraft", "entity.player.levelup"));
}
