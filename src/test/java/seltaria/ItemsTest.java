/*
 * Checks the item-side handlers: levels given to inventory items on update, tooltip lines, anvil
 * upgrades with stones, and villager trades turned into coins. Each test builds stacks with
 * Host.leveled, posts one event, and reads the stack's NBT or the event's result.
 */
package seltaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.World;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import seltaria.proxy.CommonProxy;

class ItemsTest extends Host {
	@Test
	void inventoryItemsGetALevelOnce() throws Exception {
		// Both item chances are 0, so an item's level is expected to equal the player's level with
		// no random offset.
		configure("[Item random lvl]\nchance1=0\nchance2=0\n");
		EntityPlayerMP player = player(10);
		ItemStack sword = new ItemStack(new ItemSword()), armour = new ItemStack(new ItemArmor()), coin = new ItemStack(CommonProxy.coin);
		player.field_71071_by.field_70462_a.set(0, sword);
		player.field_71071_by.field_70462_a.set(1, armour);
		player.field_71071_by.field_70462_a.set(2, coin);
		post(new LivingEvent.LivingUpdateEvent(player));
		// The player is raised to 20 and updated again, yet both items must stay at 10, so a level
		// is written only once. The coin must get no tag at all.
		level(player).setLevels(20);
		post(new LivingEvent.LivingUpdateEvent(player));
		assertEquals(10, sword.func_77978_p().func_74762_e("weaponLevelD"));
		assertEquals(10, armour.func_77978_p().func_74762_e("armorLevelD"));
		assertTrue(!coin.func_77942_o());
	}

	@Test
	void tooltipsShowLevelsAndBonuses() {
		List<String> weapon = new ArrayList<String>(), armour = new ArrayList<String>();
		post(new ItemTooltipEvent(leveled(new ItemSword(), "weaponLevelD", 6, "Zombie", 3), player(10), weapon));
		post(new ItemTooltipEvent(leveled(new ItemArmor(), "armorLevelD", 4, "Zombie", 5), player(10), armour));
		// The level-6 weapon's multiplier is shown as 8^1.012 cast to float, and its Zombie bonus
		// of 3 as 18%. The armour's bonus of 5 shows as 5%.
		assertEquals(Arrays.asList("Level : 6", "Damage multiplied by " + (float) Math.pow(8, 1.012), "Damage bonus vs Zombie (18%)"), weapon);
		assertEquals(Arrays.asList("Level : 4", "Resistance bonus vs Zombie (5%)"), armour);
	}

	static AnvilUpdateEvent anvil(ItemStack left, String id, int lvl) {
		// The stone carries its bonus under Bonus, which the anvil handler reads. The unused level
		// key only makes the stack have a tag.
		ItemStack stone = leveled(CommonProxy.stone, "unused", 0);
		stone.func_77978_p().func_74782_a("Bonus", bonus(id, lvl));
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, stone);
		post(event);
		return event;
	}

	@Test
	void anvilAddsAStoneBonusAtMostThriceAndNeverTwice() {
		AnvilUpdateEvent event = anvil(leveled(new ItemSword(), "weaponLevelD", 5), "Zombie", 2);
		NBTTagList bonuses = (NBTTagList) event.getOutput().func_77978_p().func_74781_a("DBonus");
		assertEquals("Zombie", bonuses.func_150305_b(0).func_74779_i("id"));
		// A level-2 bonus on a level-5 sword is expected to cost 10 levels and one stone.
		assertEquals(10, event.getCost());
		assertEquals(1, event.getMaterialCost());
		// A second bonus for an id already present cancels the event. An item already holding
		// three bonuses gets an empty output.
		assertTrue(anvil(leveled(new ItemArmor(), "armorLevelD", 5, "Zombie", 1), "Zombie", 2).isCanceled());
		assertTrue(anvil(leveled(new ItemArmor(), "armorLevelD", 5, "A", 1, "B", 1, "C", 1), "Zombie", 2).getOutput().func_190926_b());
	}

	@Test
	void villagersTradeInCoins() {
		EntityVillager villager = new EntityVillager(new World(false));
		// The trade is 30 and 2 emeralds for 5.
		villager.func_70934_b(null).add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, 30), new ItemStack(Items.field_151166_bC, 2), new ItemStack(Items.field_151166_bC, 5)));
		post(new PlayerInteractEvent.EntityInteractSpecific(player(1), villager));
		MerchantRecipe recipe = villager.func_70934_b(null).get(0);
		for (ItemStack stack : new ItemStack[] { recipe.func_77394_a(), recipe.func_77396_b(), recipe.func_77397_d() })
			assertTrue(stack.func_77973_b() == CommonProxy.coin);
		// The trade is expected to become 64, 6 and 5 coins, so the first two counts change and
		// the sold count keeps 5.
		assertEquals(64, recipe.func_77394_a().func_190916_E());
		assertEquals(6, recipe.func_77396_b().func_190916_E());
		assertEquals(5, recipe.func_77397_d().func_190916_E());
	}
}
