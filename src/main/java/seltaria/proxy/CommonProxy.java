/*
 * Shared mod setup kept in static state that other code reads. preInit opens the "lvldnetwork"
 * channel and registers the sendLevel message for the client side. The static registeritems
 * handler adds the two item instances when the item registry event fires. postinit registers the
 * ILevel capability with its storage and factory, hooks CapHandler and levels onto the Forge event
 * bus, and lifts the max health attribute's cap by reflection. cfg loads the configuration file
 * into maxLevel and the two random-level property maps.
 */
package seltaria.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import seltaria.event.levels;
import seltaria.items.Coin;
import seltaria.items.UpgradeStone;
import seltaria.network.sendLevel;
import seltaria.properties.CapHandler;
import seltaria.properties.ILevel;
import seltaria.properties.LevelCapability;
import seltaria.properties.LevelFactory;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber
public class CommonProxy
{
	/**
	 * Set only by preInit and null before it runs, so no level message can be sent until preInit
	 * has run.
	 */
	public static SimpleNetworkWrapper network;
	/**
	 * Single instances built when the class loads, so they already exist when the item registry
	 * event registers them.
	 */
	public static UpgradeStone stone = new UpgradeStone();
	public static Coin coin = new Coin();
	public static Map<String,Property> entityRandomLvl;	
	public static Map<String,Property> itemRandomLvl;
	public static int maxLevel;

	/**
	 * Static because the class-level EventBusSubscriber annotation makes Forge register the
	 * class's static handler methods.
	 */
	@SubscribeEvent
	public static void registeritems(RegistryEvent.Register<Item> event)
	{
		event.getRegistry().register(stone);
		event.getRegistry().register(coin);

	}

	public void preInit()
	{
		network = NetworkRegistry.INSTANCE.newSimpleChannel("lvldnetwork");
		// Discriminator 0 identifies sendLevel on this channel, and Side.CLIENT makes the handler
		// run on the receiving client.
		network.registerMessage(sendLevel.sendLevelHandler.class, sendLevel.class, 0, Side.CLIENT);
	}

	public void init()
	{

	}


	public void postinit()
	{
		// Pairs ILevel with LevelCapability as storage and LevelFactory as the default instance
		// source, before CapHandler is put on the bus.
		CapabilityManager.INSTANCE.register(
				ILevel.class,
				new LevelCapability(),
				new LevelFactory());

		MinecraftForge.EVENT_BUS.register(new CapHandler());
		MinecraftForge.EVENT_BUS.register(new levels());

		// Raise the upper bound of the max health attribute so high levels are not clamped
		ReflectionHelper.setPrivateValue	(RangedAttribute.class, (RangedAttribute) SharedMonsterAttributes.field_111267_a, Double.MAX_VALUE, new String[] {"field_111118_b", "maximumValue"}); 
	}

	/**
	 * Fills maxLevel, entityRandomLvl and itemRandomLvl, which stay 0 or null until this runs.
	 */
	public void cfg(FMLPreInitializationEvent event)
	{
		Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
		cfg.load();
		// Uses Forge's getInt(name, category, default, min, max, comment), so the value is stored
		// under the category "Set global max level" with a default of 100 and is kept within
		// 1..Integer.MAX_VALUE.
		maxLevel = cfg.getInt("MaxLevel", "Set global max level", 100, 1, Integer.MAX_VALUE, "");

		// The same key order is applied to both categories, so the file lists each chance before
		// its min and max.
		List<String> order = new ArrayList<String>();
		order.add("chance1");
		order.add("min1");
		order.add("max1");
		order.add("chance2");
		order.add("min2");
		order.add("max2");

		// Return values are dropped because these calls only create or read the properties, which
		// are read later by name through entityRandomLvl. Chances are kept within 0..1. Per the category
		// comment, min and max are added to the player's level: level 30 with min1 -20 and max1 0
		// gives 10..30.
		cfg.getFloat("chance1", "Entity random lvl", 0.35F, 0, 1, "");
		cfg.getInt("min1", "Entity random lvl", -20, Integer.MIN_VALUE, Integer.MAX_VALUE, "");
		cfg.getInt("max1", "Entity random lvl", 0, Integer.MIN_VALUE, Integer.MAX_VALUE, "");

		cfg.getFloat("chance2", "Entity random lvl", 0.6F, 0, 1, "");
		cfg.getInt("min2", "Entity random lvl", -5, Integer.MIN_VALUE, Integer.MAX_VALUE, "");
		cfg.getInt("max2", "Entity random lvl", 15, Integer.MIN_VALUE, Integer.MAX_VALUE, "");

		cfg.setCategoryComment("Entity random lvl", "Set the chance to set a lvl between the corresponding minimum and maximum values.\n"
				+"The values are in addition to the player's level.\n" 
				+"If the addition of \"chance1\" and \"chance2\" doesn't reach 1, the entity have a chance to get completly random level");
		cfg.setCategoryPropertyOrder("Entity random lvl", order);
		// The map is keyed by property name; for example, entityRandomLvl.get("min1") gives the
		// Property holding -20 by default.
		entityRandomLvl = cfg.getCategory("Entity random lvl").getValues();

		// Uses the same keys in a separate category, so item values do not collide with entity
		// ones. The item defaults are narrower, for example min2 -5 to max2 5.
		cfg.getFloat("chance1", "Item random lvl", 0.35F, 0, 1, "");
		cfg.getInt("min1", "Item random lvl", -10, Integer.MIN_VALUE, Integer.MAX_VALUE, "");
		cfg.getInt("max1", "Item random lvl", 0, Integer.MIN_VALUE, Integer.MAX_VALUE, "");

		cfg.getFloat("chance2", "Item random lvl", 0.65F, 0, 1, "");
		cfg.getInt("min2", "Item random lvl", -5, Integer.MIN_VALUE, Integer.MAX_VALUE, "");
		cfg.getInt("max2", "Item random lvl", 5, Integer.MIN_VALUE, Integer.MAX_VALUE, "");


		cfg.setCategoryComment("Item random lvl", "Set the chance to set a lvl between the corresponding minimum and maximum values.\n"
				+"The values are in addition to the player's level.\n" 
				+"If the addition of \"chance1\" and \"chance2\" doesn't reach 1, the item have an additional chance to get the same level as the player");
		cfg.setCategoryPropertyOrder("Item random lvl", order);
		itemRandomLvl = cfg.getCategory("Item random lvl").getValues();

		// The file is written only when something changed, for example on the first run, when
		// every default is added to a new file.
		if(cfg.hasChanged())
			cfg.save();
	}

}
