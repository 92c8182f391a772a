/*
 * Implements a setLvl command that sets the calling player's level directly. It then sends the new
 * level and current xp to that player's client so the overlay updates.
 */
package seltaria.commands;

import java.util.ArrayList;
import java.util.List;

import seltaria.network.sendLevel;
import seltaria.properties.ILevel;
import seltaria.properties.LevelProvider;
import seltaria.proxy.CommonProxy;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class CommandSetLvl extends CommandBase implements ICommand {
	private List<String> aliases;

	@Override
	public int func_82362_a() {
		// Level 4 is the highest operator permission level, and the permission check below passes
		// it together with the command name.
		return 4;
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	@Override
	public List<String> func_71514_a() {
		// A new list is built on every call, and its only alias repeats the command name.
		aliases = new ArrayList<String>();
		aliases.add("setLvl");
		return aliases;
	}

	@Override
	public String func_71517_b() {
		return "setLvl";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "setLvl <lvl>";
	}

	@Override
	public boolean func_82358_a(String[] args, int index) {

		return false;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
		// Only player senders that hold the level capability are handled; any other sender returns
		// silently.
		if (sender instanceof EntityPlayer && ((EntityPlayer) sender).hasCapability(LevelProvider.LEVELS, null)) {
			try {
				// A missing or non-numeric argument throws here and the empty catch swallows it,
				// so the command does nothing and prints nothing. Zero and negative values are
				// accepted as given.
				int lvl = Integer.parseInt(args[0]);
				ILevel cap = ((EntityPlayer) sender).getCapability(LevelProvider.LEVELS, null);
				cap.setLevels(lvl);
				CommonProxy.network.sendTo(new sendLevel(cap.getLevels(),cap.getXp()), (EntityPlayerMP) sender);
			} catch (Exception e) {

			}
		}
	}
}
