/*
 * Covers start-up and persistence, including the config file written with defaults and re-read,
 * and item registration with names, tab and models. It also covers the upgrade stone's listed
 * stones and name, capability attach and its NBT round trip, and client sync on login, dimension
 * change and respawn. The setLvl command and the HUD drawing are tested too. The HUD is checked
 * through the lines the Minecraft stub records for each texture, rectangle and text it draws.
 */
package seltaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import seltaria.properties.ILevel;
import seltaria.properties.LevelProvider;
import seltaria.proxy.CommonProxy;

class LoadingTest extends Host {
	@Test
	void configIsWrittenWithDefaultsAndEditedValuesAreUsed() throws Exception {
		assertEquals("lvldnetwork", CommonProxy.network.name);
		// Deleting the file first makes pre-init write it fresh with defaults, which the loop then
		// checks line by line.
		cfg.delete();
		Seltaria.proxy.cfg(new FMLPreInitializationEvent(cfg));
		String text = new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
		for (String line : new String[] { "[Set global max level]", "MaxLevel=100", "[Entity random lvl]", "chance1=0.35", "min1=-20", "max2=15",
				"[Item random lvl]", "chance2=0.65", "min1=-10", "# The values are in addition to the player's level." })
			assertTrue(text.contains(line + "\n"), line);
		// Only two keys are given, so min1 falls back to its default of -20.
		configure("[Set global max level]\nMaxLevel=50\n[Entity random lvl]\nchance1=0.5\n");
		assertEquals(50, CommonProxy.maxLevel);
		assertEquals(0.5, CommonProxy.entityRandomLvl.get("chance1").getDouble());
		assertEquals(-20, CommonProxy.entityRandomLvl.get("min1").getInt());
	}

	@Test
	void itemsAreRegisteredNamedAndBoundToShippedModels() {
		String[][] items = { { "coin", "Coin" }, { "upgradestone", "Upgrade Stone" } };
		for (String[] item : items) {
			Item registered = Item.REGISTRY.get("seltaria:" + item[0]);
			assertEquals(item[1], registered.func_77653_i(new ItemStack(registered)));
			assertTrue(registered.func_194125_a(CreativeTabs.field_78035_l));
			assertEquals("seltaria:" + item[0], ModelLoader.MODELS.get(registered).location.toString());
			assertEquals("inventory", ModelLoader.MODELS.get(registered).variant);
			// The model and texture files are looked up on the classpath, so they must ship with
			// the resources.
			assertNotNull(getClass().getResource("/assets/seltaria/models/item/" + item[0] + ".json"));
			assertNotNull(getClass().getResource("/assets/seltaria/textures/items/" + item[0] + ".png"));
		}
		assertTrue(CommonProxy.coin == Item.REGISTRY.get("seltaria:coin"));
	}

	@Test
	void upgradeStoneNamesItsBonusListsFourStonesAndExplainsItself() {
		NonNullList<ItemStack> stones = NonNullList.func_191196_a();
		CommonProxy.stone.func_150895_a(CreativeTabs.field_78035_l, stones);
		// Four stones are listed, and the second names its Bonus in the display name. A stone with
		// no Bonus tag shows the plain name.
		assertEquals(4, stones.size());
		assertEquals("Skeleton Upgrade Stone lvl 2", CommonProxy.stone.func_77653_i(stones.get(1)));
		assertEquals("Upgrade Stone", CommonProxy.stone.func_77653_i(new ItemStack(CommonProxy.stone)));
		List<String> tooltip = new ArrayList<String>();
		// The world and flag passed here are null.
		CommonProxy.stone.func_77624_a(stones.get(0), null, tooltip, null);
		assertEquals("To use with any item with level(s) in an anvil", tooltip.get(0));
	}

	@Test
	void levelsAreAttachedAndSavedThroughTheProvider() throws Exception {
		ILevel player = level(new EntityPlayerMP(new World(false)));
		// A new player starts at level 1 with 0 XP.
		assertEquals(1, player.getLevels());
		assertEquals(0, player.getXp());
		// Start levels are random, so 50 draws are checked: 1 to 15 for animals and 1 to 100 for
		// other mobs.
		for (int i = 0; i < 50; i++) {
			int animal = level(new EntityAnimal(new World(false))).getLevels(), mob = level(new EntityLiving(new World(false))).getLevels();
			assertTrue(animal >= 1 && animal <= 15 && mob >= 1 && mob <= 100, animal + " " + mob);
		}
		// With MaxLevel=5 a new animal is expected at level 1.
		configure("[Set global max level]\nMaxLevel=5\n");
		assertEquals(1, level(new EntityAnimal(new World(false))).getLevels());
		LevelProvider saved = new LevelProvider();
		saved.getCapability(LevelProvider.LEVELS, null).setLevels(7);
		saved.getCapability(LevelProvider.LEVELS, null).setModifiersApplied(true);
		saved.getCapability(LevelProvider.LEVELS, null).setXp(3.5f);
		// The saved compound must hold the level under levels. A fresh provider read from it must
		// return the level, XP and applied flag.
		NBTTagCompound nbt = (NBTTagCompound) saved.serializeNBT();
		assertEquals(7, nbt.func_74762_e("levels"));
		LevelProvider loaded = new LevelProvider();
		loaded.deserializeNBT(nbt);
		assertEquals(7, loaded.getCapability(LevelProvider.LEVELS, null).getLevels());
		assertEquals(3.5f, loaded.getCapability(LevelProvider.LEVELS, null).getXp());
		assertTrue(loaded.getCapability(LevelProvider.LEVELS, null).isLevelApplied());
	}

	@Test
	void loginDimensionChangeAndRespawnSyncTheClient() {
		EntityPlayerMP player = player(7);
		// The client capability is read once and kept, so each later assertion sees the sync write
		// into that same object.
		ILevel client = level(client());
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertEquals(7, client.getLevels());
		level(player).setXp(5);
		post(new PlayerEvent.PlayerChangedDimensionEvent(player));
		assertEquals(5, client.getXp());
		level(player).setLevels(9);
		post(new PlayerEvent.PlayerRespawnEvent(player));
		assertEquals(9, client.getLevels());
	}

	@Test
	void setLvlSetsAnOpsLevelAndIgnoresOtherPlayersAndBadArguments() {
		MinecraftServer server = new MinecraftServer().start();
		EntityPlayerMP player = player(1), guest = player(1);
		player.permissionLevel = 4;
		// A player with the default permission is refused, and its level stays 1.
		assertFalse(server.executeCommand(guest, "setLvl 12"));
		assertEquals(1, level(guest).getLevels());
		ILevel client = level(client());
		assertTrue(server.executeCommand(player, "setLvl 12"));
		assertEquals(12, level(player).getLevels());
		assertEquals(12, client.getLevels());
		// Missing and non-numeric arguments must leave the level at 12 without throwing.
		server.executeCommand(player, "setLvl");
		server.executeCommand(player, "setLvl twelve");
		assertEquals(12, level(player).getLevels());
	}

	@Test
	void hudDrawsTheBarTheXpFillAndTheLevel() {
		ILevel player = level(client());
		player.setLevels(3);
		// This sets level 3 at 30 percent of its requirement.
		player.setXp((float) (player.getMaxXp() * 0.3));
		List<String> drawn = Minecraft.func_71410_x().drawn;
		drawn.clear();
		post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL, new ScaledResolution(400, 300)));
		assertEquals("texture seltaria:textures/gui/levelbar.png", drawn.get(0));
		// The fill is 54 wide because 0.3 * 182 = 54.6 is cut to 54. It starts at x 109 because
		// 400 / 2 - 182 / 2 = 109.
		assertTrue(drawn.contains("rect at 109,15 from 0,9 size 54x9"), drawn.toString());
		// The level text comes last and is centred: "3" is 6 px wide in the stub, so 400 / 2 - 3 =
		// 197.
		assertEquals("text 3 at 197,16 colour 00ffff", drawn.get(drawn.size() - 1));
		player.setXp((float) player.getMaxXp() * 2);
		post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL, new ScaledResolution(400, 300)));
		// The draw list is not cleared before this frame, so only the 182-wide rectangle is new.
		// XP above the requirement fills the bar to its full width and no further.
		assertTrue(drawn.contains("rect at 109,15 from 0,9 size 182x9"), drawn.toString());
	}
}
