/*
 * Shared base for the mod's tests: boots the mod once per JVM and resets its config to defaults
 * before each test. It builds the players, mobs and leveled stacks the tests feed to handlers
 * through the Forge event bus. The static cfg field holds the config path and also marks that
 * booting has happened.
 */
package seltaria;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;
import seltaria.properties.ILevel;
import seltaria.properties.LevelProvider;

/** Boots the mod once through the loader, as a single-player client, and plays the host. */
abstract class Host {
	static File cfg;

	@BeforeAll
	static void boot() throws Exception {
		// @BeforeAll runs once per test class, and cfg is static and set only here, so later
		// classes in the same JVM skip booting again.
		if (cfg == null) {
			File dir = Files.createTempDirectory("seltaria").toFile();
			cfg = new File(dir, "seltaria.cfg");
			Loader.boot(Seltaria.class, Side.CLIENT, dir);
		}
	}

	@BeforeEach
	void defaults() throws Exception {
		// An empty file makes every setting take its default, so one test's config edits do not
		// carry into the next.
		configure("");
	}

	/** Writes the config file and reads it as pre-init does; what it leaves out takes its default. */
	static void configure(String text) throws Exception {
		Files.write(cfg.toPath(), text.getBytes(StandardCharsets.UTF_8));
		Seltaria.proxy.cfg(new FMLPreInitializationEvent(cfg));
	}

	static boolean post(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	static ILevel level(Entity entity) {
		return entity.getCapability(LevelProvider.LEVELS, null);
	}

	static EntityPlayerMP player(int lvl) {
		EntityPlayerMP player = new EntityPlayerMP(new World(false));
		// The level is set after construction because the constructor attaches the capability with
		// its own starting level.
		level(player).setLevels(lvl);
		return player;
	}

	static EntityPlayerSP client() {
		// This replaces the client singleton's player, so syncs from the server land on this new
		// object.
		return Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(new World(true));
	}

	static EntityLiving mob(String type, int lvl) {
		EntityLiving mob = new EntityLiving(new World(false));
		mob.type = type;
		level(mob).setLevels(lvl);
		return mob;
	}

	/** A stack with a level under key and one DBonus entry per id and lvl pair. */
	static ItemStack leveled(Item item, String key, int lvl, Object... bonuses) {
		ItemStack stack = new ItemStack(item);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a(key, lvl);
		NBTTagList list = new NBTTagList();
		// The bonuses alternate id and level, such as "Zombie", 3. An odd count throws
		// ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
		for (int i = 0; i < bonuses.length; i += 2)
			list.func_74742_a(bonus((String) bonuses[i], (Integer) bonuses[i + 1]));
		// Without bonuses no DBonus tag is written at all.
		if (bonuses.length > 0)
			stack.func_77978_p().func_74782_a("DBonus", list);
		return stack;
	}

	static NBTTagCompound bonus(String id, int lvl) {
		NBTTagCompound bonus = new NBTTagCompound();
		bonus.func_74778_a("id", id);
		bonus.func_74768_a("lvl", lvl);
		return bonus;
	}
}
