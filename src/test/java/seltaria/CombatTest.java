/*
 * Drives the mod's combat, progression and drop handlers by posting Forge events through the Host
 * helpers. Each test builds players and mobs at chosen levels and posts one event. It then reads
 * the result back from the event, the entity's attributes or the level capability. Expected values
 * are written as the formulas the handlers must match, so each assertion doubles as a worked
 * example of the rule it checks.
 */
package seltaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import seltaria.event.levels;
import seltaria.properties.ILevel;
import seltaria.proxy.CommonProxy;

class CombatTest extends Host {
	/**
	 * Handlers change the amount on the event itself, so reading it after the post gives the
	 * damage left once all of them have run.
	 */
	static float hurt(EntityLiving victim, DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(victim, source, amount);
		post(event);
		return event.getAmount();
	}

	@Test
	void mobJoiningNearPlayersTakesTheirLevelAndScaledAttributesOnce() throws Exception {
		// With only the first band set, at chance 1 and range 0 to 0, a joining mob is expected to
		// take exactly the nearby player's level.
		configure("[Entity random lvl]\nchance1=1\nmin1=0\nmax1=0\n");
		World world = new World(false);
		EntityPlayerMP near = player(100), far = player(1);
		// The level-1 player is put 251 blocks away and the test expects it to be out of range, so
		// only the level-100 player counts.
		far.field_70165_t = 251;
		EntityLiving zombie = new EntityLiving(world);
		// Attack damage is registered first so the join handler has that attribute to scale.
		zombie.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
		world.field_72996_f.add(near);
		world.field_72996_f.add(far);
		post(new EntityJoinWorldEvent(zombie, world));
		assertEquals(100, level(zombie).getLevels());
		// Expected health is 20 times the level to the power 1.245: 100^1.245 is about 309, so
		// about 6,180, with 1 percent slack.
		double health = 20 * Math.pow(100, 1.245);
		assertEquals(health, zombie.func_110143_aJ(), 0.01 * health);
		// This check needs a value past 1024, so the scaled health must not be held at that limit.
		assertTrue(zombie.func_110143_aJ() > 1024);
		assertEquals(2 * 41, zombie.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
		// Re-posting the join after lowering the near player to 50 must keep level 100 and the
		// same max health, so levels and attributes are applied once per mob.
		level(near).setLevels(50);
		post(new EntityJoinWorldEvent(zombie, world));
		assertEquals(100, level(zombie).getLevels());
		assertEquals(health, zombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(), 0.01 * health);
	}

	@Test
	void leveledWeaponsScaleDamageAndOverLeveledOnesDealNone() {
		EntityPlayerMP player = player(10);
		EntityLiving zombie = mob("Zombie", 1);
		player.func_184611_a(EnumHand.MAIN_HAND, leveled(new ItemSword(), "weaponLevelD", 6, "Zombie", 3));
		// A level-6 sword with a Zombie bonus of 3 against a level-1 zombie gives 4 * 8^1.012 *
		// 1.18. That is about 4 * 8.20 * 1.18, or 38.7.
		assertEquals(4 * Math.pow(8, 1.012) * 1.18, hurt(zombie, new EntityDamageSource("player", player), 4), 1e-3);
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		// With the main hand emptied, an arrow whose shooter is the player is scaled by the
		// off-hand bow: 2 * 10^1.012 is about 20.6.
		player.func_184611_a(EnumHand.OFF_HAND, leveled(new ItemBow(), "weaponLevelD", 10));
		assertEquals(2 * Math.pow(10, 1.012), hurt(zombie, new EntityDamageSourceIndirect("arrow", zombie, player), 2), 1e-3);
		// A level-11 sword in a level-10 player's hand makes the hit deal 0.
		player.func_184611_a(EnumHand.MAIN_HAND, leveled(new ItemSword(), "weaponLevelD", 11));
		assertEquals(0, hurt(zombie, new EntityDamageSource("player", player), 4));
	}

	@Test
	void explosionsOfLeveledMobsAreScaled() {
		EntityLiving creeper = mob("Creeper", 5);
		// A level-5 creeper's explosion is expected to turn 4 damage into 12.
		assertEquals(12, hurt(mob("Zombie", 1), new EntityDamageSource("explosion", creeper).func_94540_d(), 4), 1e-4);
	}

	@Test
	void playerArmourDividesDamageAfterItsBonuses() {
		EntityPlayerMP player = player(20);
		player.field_71071_by.field_70460_b.set(0, leveled(new ItemArmor(), "armorLevelD", 10, "Zombie", 10));
		player.field_71071_by.field_70460_b.set(1, leveled(new ItemArmor(), "armorLevelD", 21));
		LivingHurtEvent event = new LivingHurtEvent(player, new EntityDamageSource("mob", mob("Zombie", 1)), 10);
		post(event);
		// Worked: 9 / (1 + 1.275 + 2.55) = 9 / 4.825, about 1.865. The level-21 piece worn by a
		// level-20 player adds nothing beyond the divisor's 15.
		assertEquals((10 - 1) / (1 + 15 * 0.085f + 3 * 10 * 0.085f), event.getAmount(), 1e-4);
	}

	@Test
	void killsGiveXpAndAtMostOneLevel() {
		EntityPlayerMP player = player(10);
		EntityPlayerSP client = client();
		post(new LivingDeathEvent(mob("Zombie", 12), new EntityDamageSource("player", player)));
		// A level-12 zombie gives a level-10 player about 1011.7 XP, and the client copy must hold
		// the same value after the kill.
		assertEquals(1011.7, level(player).getXp(), 0.5);
		assertEquals(level(player).getXp(), level(client).getXp());
		ILevel cap = level(player);
		// XP is set to three times the requirement, yet the next kill must raise the level by one
		// only, leaving before + 784.4 - max.
		cap.setXp((float) cap.getMaxXp() * 3);
		float before = cap.getXp();
		double max = cap.getMaxXp();
		post(new LivingDeathEvent(mob("Zombie", 10), new EntityDamageSource("player", player)));
		assertEquals(11, cap.getLevels());
		assertEquals(11, level(client).getLevels());
		assertEquals(before + 784.4 - max, cap.getXp(), 1);
		// One sound is expected across both kills, and the first kill left the level at 10.
		assertEquals(1, player.field_70170_p.sounds.size());
	}

	@Test
	void deathCostsATenthOfMaxXpAndMayDropALevel() {
		EntityPlayerMP dead = player(5), clone = player(1);
		ILevel cap = level(dead);
		cap.setXp(1000);
		// A death clone with 1000 XP at level 5 loses a tenth of max XP and keeps its level.
		post(new PlayerEvent.Clone(clone, dead, true));
		assertEquals(5, level(clone).getLevels());
		assertEquals(1000 - cap.getMaxXp() / 10, level(clone).getXp(), 0.01);
		cap.setXp(100);
		// With 100 XP the tenth overdraws, so the clone drops to level 4 and the level-4
		// requirement is added back to the negative remainder.
		post(new PlayerEvent.Clone(clone, dead, true));
		assertEquals(4, level(clone).getLevels());
		assertEquals(100 - cap.getMaxXp() / 10 + cap.getMaxXp(4), level(clone).getXp(), 0.01);
		// A clone not caused by death copies level and XP unchanged.
		post(new PlayerEvent.Clone(clone, dead, false));
		assertEquals(5, level(clone).getLevels());
		assertEquals(100, level(clone).getXp());
	}

	@Test
	void killsDropUpgradeStonesAndCoins() {
		EntityLiving skeleton = mob("Skeleton", 100);
		LivingDropsEvent event = null;
		// Drops are random, so the event is re-posted, up to 200 times, until it has at least two
		// drops. Each attempt uses a new event and a new killer.
		for (int i = 0; i < 200 && (event == null || event.getDrops().size() < 2); i++)
			post(event = new LivingDropsEvent(skeleton, new EntityDamageSource("player", player(1)), 999));
		// The first drop must be an upgrade stone whose Bonus tag names the mob type with lvl 1 to
		// 4. The second must be a stack of 5 to 16 coins.
		NBTTagCompound bonus = (NBTTagCompound) event.getDrops().get(0).func_92059_d().func_77978_p().func_74781_a("Bonus");
		assertEquals("Skeleton", bonus.func_74779_i("id"));
		assertTrue(bonus.func_74762_e("lvl") >= 1 && bonus.func_74762_e("lvl") <= 4);
		EntityItem coins = event.getDrops().get(1);
		assertTrue(coins.func_92059_d().func_77973_b() == CommonProxy.coin);
		assertTrue(coins.func_92059_d().func_190916_E() >= 5 && coins.func_92059_d().func_190916_E() <= 16);
		// A player victim may drop only coins.
		LivingDropsEvent pvp = new LivingDropsEvent(player(1), new EntityDamageSource("player", player(1)), 999);
		post(pvp);
		for (EntityItem drop : pvp.getDrops())
			assertTrue(drop.func_92059_d().func_77973_b() == CommonProxy.coin);
	}

	@Test
	void highLevelsAddLootingAndFortune() {
		EntityPlayerMP player = player(50);
		LootingLevelEvent looting = new LootingLevelEvent(mob("Zombie", 1), new EntityDamageSource("player", player), 1);
		post(looting);
		// A level-50 killer raises looting from 1 to 3.
		assertEquals(3, looting.getLootingLevel());
		Block ore = new Block(Items.field_151166_bC);
		for (boolean silk : new boolean[] { false, true }) {
			List<ItemStack> drops = new ArrayList<ItemStack>();
			drops.add(new ItemStack(Items.field_151166_bC));
			post(new BlockEvent.HarvestDropsEvent(new World(false), new BlockPos(), () -> ore, 1, drops, player, silk));
			// The stub block drops 1 + fortune items, so a count of 4 means the drops were rebuilt
			// at fortune 3. With silk touch the single drop stays.
			assertEquals(silk ? 1 : 4, drops.get(0).func_190916_E());
		}
	}

	@Test
	void levelBandsAreRolledAndClamped() {
		levels rules = new levels();
		// The arguments are a roll, then chance, min and max for two bands, then the value used
		// when the roll passes both. A roll of 0.1 lands in the first band (5), and 0.4 in the
		// second because 0.1 + 0.3 = 0.4 (7). A roll of 0.41 lands in neither (42).
		assertEquals(5, rules.setLvlRange(0.1, 0.1, 5, 5, 0.3, 7, 7, 42));
		assertEquals(7, rules.setLvlRange(0.4, 0.1, 5, 5, 0.3, 7, 7, 42));
		assertEquals(42, rules.setLvlRange(0.41, 0.1, 5, 5, 0.3, 7, 7, 42));
		// Results are held between 1 and the default max level of 100, so -5 becomes 1 and 500
		// becomes 100.
		assertEquals(1, rules.setLvlRange(0, 0.1, -5, -5, 0.3, 7, 7, 42));
		assertEquals(100, rules.setLvlRange(0.2, 0.1, 5, 5, 0.3, 500, 500, 42));
	}
}
