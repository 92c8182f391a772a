// Stand-in for Minecraft 1.12.2's EntityPlayer (stubs/): a living entity with an inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();

	public EntityPlayer(World world) {
		super(world);
	}

	public Iterable<ItemStack> func_184193_aE() {
		return field_71071_by.field_70460_b;
	}
}
