/*
 * Carries a player's level and xp from the server to the client and applies them to the client
 * player's level capability. The message is encoded as one int followed by one float. The handler
 * applies both values inside a Runnable handed to the client instance and sends no reply.
 */
package seltaria.network;

import io.netty.buffer.ByteBuf;

import seltaria.properties.LevelProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class sendLevel implements IMessage {

	private int lvl;
	private float xp;

	/**
	 * The no-argument constructor lets the network layer create an empty message before fromBytes
	 * fills it.
	 */
	public sendLevel() {

	}

	public sendLevel(int lvl, float xp) {
		this.lvl = lvl;
		this.xp = xp;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads must follow the write order in toBytes, int then float, or both values are
		// misread.
		lvl = buf.readInt();
		xp = buf.readFloat();

	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(lvl);
		buf.writeFloat(xp);

	}

	public static class sendLevelHandler implements IMessageHandler<sendLevel, IMessage> {

		@Override
		public IMessage onMessage(final sendLevel message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
					player.getCapability(LevelProvider.LEVELS, null).setLevels(message.lvl);
					player.getCapability(LevelProvider.LEVELS, null).setXp(message.xp);
				}
			});
			return null;
		}

	}

}
