// Stand-in for Minecraft 1.12.2's ModelResourceLocation (stubs/): only what the mod calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation {
	public final ResourceLocation location;
	public final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant) {
		this.location = location;
		this.variant = variant;
	}
}
