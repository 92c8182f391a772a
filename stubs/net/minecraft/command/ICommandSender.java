// Stand-in for Minecraft 1.12.2's ICommandSender (stubs/): whoever runs a command.
package net.minecraft.command;

public interface ICommandSender {
	/** Whether the sender holds the permission level a command asks for. */
	boolean func_70003_b(int level, String command);
}
