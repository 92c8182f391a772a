/*
 * Defines the upgrade stone item, whose optional Bonus NBT compound holds a string id and an int
 * lvl. The display name surrounds the base name with that id and level. The creative tab lists
 * four Skeleton stones of levels 1 to 4, each with the anvil tooltip.
 */
package seltaria.items;

import java.util.List;

import javax.annotation.Nullable;

import seltaria.Seltaria;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class UpgradeStone extends Item {
	public UpgradeStone() {
		this.func_77656_e(0);
		this.func_77637_a(CreativeTabs.field_78035_l);
		this.func_77655_b("upgradestone");
		this.setRegistryName(Seltaria.MODID, "upgradestone");

	}

	@Override
	public String func_77653_i(ItemStack stack) {
		// Without a tag or a Bonus key, the base name is returned unchanged. With Bonus {id
		// Skeleton, lvl 2}, the result is Skeleton, then the base name, then lvl 2.
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("Bonus")) {
			NBTTagCompound bonus = (NBTTagCompound) stack.func_77978_p().func_74781_a("Bonus");

			return (bonus.func_74779_i("id") + " " + super.func_77653_i(stack) + " lvl " + bonus.func_74762_e("lvl"));
		} else {
			return super.func_77653_i(stack);
		}

	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (func_194125_a(tab)) {

			// i runs from 1 to 4, giving one stack per level. Each stack gets its own new
			// compound, so the four Bonus tags stay separate.
			for (int i = 1; i < 5; i++) {
				ItemStack stack = new ItemStack(this);
				stack.func_77982_d(new NBTTagCompound());
				NBTTagCompound bonus = new NBTTagCompound();
				bonus.func_74778_a("id", "Skeleton");
				bonus.func_74768_a("lvl", i);
				stack.func_77978_p().func_74782_a("Bonus", bonus);
				items.add(stack);
			}

		}
	}

	@SideOnly(value = Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		tooltip.add("To use with any item with level(s) in an anvil");
	}
}
