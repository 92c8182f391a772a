/*
 * Defines a plain coin item registered as seltaria:coin, with no behavior beyond its creative tab
 * and name.
 */
package seltaria.items;

import seltaria.Seltaria;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class Coin extends Item {
	public Coin() {
		this.func_77656_e(0);
		this.func_77637_a(CreativeTabs.field_78035_l);
		this.func_77655_b("coin");
		this.setRegistryName(Seltaria.MODID, "coin");

	}
}
