// Stand-in for Minecraft 1.12.2's IAttribute (stubs/): an attribute's default and its bounds.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
	double func_111110_b();

	double func_111109_a(double value);
}
