// Stand-in for Minecraft 1.12.2's integrated server (stubs/): its commands, run from a typed line.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class MinecraftServer implements ICommandSender {
	public final List<ICommand> commands = new ArrayList<ICommand>();

	/** Starts the server: FML tells the mods, which register their commands. */
	public MinecraftServer start() {
		Loader.fire(new FMLServerStartingEvent(this));
		return this;
	}

	/** The console holds every permission level. */
	@Override
	public boolean func_70003_b(int level, String command) {
		return true;
	}

	/** Runs a line such as "setLvl 12" for the sender; false when no command takes it. */
	public boolean executeCommand(ICommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (ICommand command : commands)
			if ((command.func_71517_b().equals(words[0]) || command.func_71514_a().contains(words[0])) && command.func_184882_a(this, sender)) {
				command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		return false;
	}
}
