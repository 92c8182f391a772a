// Stand-in for Minecraft 1.12.2's Item with Forge's registry name (stubs/): only what the mod calls.
package net.minecraft.item;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * Display names come only from the lang file of the item's own namespace. Tab matching skips
 * Minecraft's search-tab rule and lets a null tab match null. A second registry name replaces the
 * first, where Forge throws.
 */
public class Item {
	/** Registered items by registry name, filled by RegistryEvent.Register. */
	public static final Map<String, Item> REGISTRY = new LinkedHashMap<String, Item>();
	private int maxDamage;
	private CreativeTabs tab;
	private String name;
	private ResourceLocation registryName;

	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	public Item func_77637_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	public Item func_77655_b(String name) {
		this.name = "item." + name;
		return this;
	}

	public Item setRegistryName(String modid, String name) {
		registryName = new ResourceLocation(modid, name);
		return this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}

	public String func_77653_i(ItemStack stack) {
		Properties lang = new Properties();
		try (InputStream in = Item.class.getResourceAsStream("/assets/" + registryName.func_110624_b() + "/lang/en_us.lang")) {
			if (in != null)
				lang.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return lang.getProperty(name + ".name", name + ".name");
	}

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (func_194125_a(tab))
			items.add(new ItemStack(this));
	}

	public boolean func_194125_a(CreativeTabs tab) {
		return tab == this.tab;
	}
}
