// Stand-in for Minecraft 1.12.2's CommandBase (stubs/): the members the mod overrides.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
	public int func_82362_a() {
		return 4;
	}
}
