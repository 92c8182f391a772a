// Stand-in for Minecraft 1.12.2's EntityLivingBase (stubs/): held items, attributes and health.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Health is stored as given, where Minecraft clamps it to 0..max health. Only max health is
 * registered here, while Minecraft registers several attributes.
 */
public class EntityLivingBase extends Entity {
	private final ItemStack[] held = { ItemStack.field_190927_a, ItemStack.field_190927_a };
	private final AbstractAttributeMap attributes = new AbstractAttributeMap();
	private float health = 20;

	public EntityLivingBase(World world) {
		super(world);
		attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return held[hand.ordinal()];
	}

	public void func_184611_a(EnumHand hand, ItemStack stack) {
		held[hand.ordinal()] = stack;
	}

	public AbstractAttributeMap func_110140_aT() {
		return attributes;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attributes.func_111151_a(attribute);
	}

	public void func_70606_j(float health) {
		this.health = health;
	}

	public float func_110143_aJ() {
		return health;
	}
}
