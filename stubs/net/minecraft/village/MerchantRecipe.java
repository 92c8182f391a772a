// Stand-in for Minecraft 1.12.2's MerchantRecipe (stubs/): a trade and its NBT form.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps no uses, max uses or reward flag, so its NBT lacks the uses, maxUses and rewardExp keys
 * that Minecraft writes.
 */
public class MerchantRecipe {
	private ItemStack buy;
	private ItemStack buyB;
	private ItemStack sell;

	public MerchantRecipe(ItemStack buy, ItemStack buyB, ItemStack sell) {
		this.buy = buy;
		this.buyB = buyB;
		this.sell = sell;
	}

	public NBTTagCompound func_77395_g() {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("buy", buy.func_77955_b(new NBTTagCompound()));
		nbt.func_74782_a("sell", sell.func_77955_b(new NBTTagCompound()));
		if (func_77398_c())
			nbt.func_74782_a("buyB", buyB.func_77955_b(new NBTTagCompound()));
		return nbt;
	}

	public void func_77390_a(NBTTagCompound nbt) {
		buy = new ItemStack((NBTTagCompound) nbt.func_74781_a("buy"));
		sell = new ItemStack((NBTTagCompound) nbt.func_74781_a("sell"));
		buyB = nbt.func_74764_b("buyB") ? new ItemStack((NBTTagCompound) nbt.func_74781_a("buyB")) : ItemStack.field_190927_a;
	}

	public boolean func_77398_c() {
		return !buyB.func_190926_b();
	}

	public ItemStack func_77394_a() {
		return buy;
	}

	public ItemStack func_77396_b() {
		return buyB;
	}

	public ItemStack func_77397_d() {
		return sell;
	}
}
