// Stand-in for Minecraft 1.12.2's AttributeModifier (stubs/): only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
	final String name;
	final double amount;
	final int operation;

	public AttributeModifier(String name, double amount, int operation) {
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}
}
