// Stand-in for Minecraft 1.12.2's RangedAttribute (stubs/): a default value clamped to min..max.
package net.minecraft.entity.ai.attributes;

/**
 * Default, minimum and maximum go unchecked here, while Minecraft throws when they are out of
 * order.
 */
public class RangedAttribute implements IAttribute {
	private final double defaultValue;
	private final double minimumValue;
	private double field_111118_b;

	public RangedAttribute(double defaultValue, double minimumValue, double maximumValue) {
		this.defaultValue = defaultValue;
		this.minimumValue = minimumValue;
		this.field_111118_b = maximumValue;
	}

	@Override
	public double func_111110_b() {
		return defaultValue;
	}

	@Override
	public double func_111109_a(double value) {
		return Math.min(field_111118_b, Math.max(minimumValue, value));
	}
}
