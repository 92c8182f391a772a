// Stand-in for Minecraft 1.12.2's IAttributeInstance (stubs/): a base value and its modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

public class IAttributeInstance {
	private final IAttribute attribute;
	private final List<AttributeModifier> modifiers = new ArrayList<AttributeModifier>();
	private final double base;

	public IAttributeInstance(IAttribute attribute) {
		this.attribute = attribute;
		base = attribute.func_111110_b();
	}

	public IAttribute func_111123_a() {
		return attribute;
	}

	public void func_111121_a(AttributeModifier modifier) {
		modifiers.add(modifier);
	}

	/** Operation 0 adds to the base, 1 adds base x amount, 2 multiplies by 1 + amount. */
	public double func_111126_e() {
		double added = base;
		for (AttributeModifier m : modifiers)
			added += m.operation == 0 ? m.amount : 0;
		double value = added;
		for (AttributeModifier m : modifiers)
			value += m.operation == 1 ? added * m.amount : 0;
		for (AttributeModifier m : modifiers)
			value *= m.operation == 2 ? 1 + m.amount : 1;
		return attribute.func_111109_a(value);
	}
}
