// Stand-in for Minecraft 1.12.2's SharedMonsterAttributes (stubs/): only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
	public static final IAttribute field_111267_a = new RangedAttribute(20, 0, 1024);
	public static final IAttribute field_111264_e = new RangedAttribute(2, 0, 2048);
}
