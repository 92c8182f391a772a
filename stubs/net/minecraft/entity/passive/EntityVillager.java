// Stand-in for Minecraft 1.12.2's EntityVillager (stubs/): a living entity with its trades.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityLiving {
	private final MerchantRecipeList recipes = new MerchantRecipeList();

	public EntityVillager(World world) {
		super(world);
	}

	public MerchantRecipeList func_70934_b(EntityPlayer player) {
		return recipes;
	}
}
