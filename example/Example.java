// The start: plays the host's part for the mod (Minecraft Forge 1.12.2, through the stand-in in stubs/).
import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import seltaria.Seltaria;
import seltaria.properties.ILevel;
import seltaria.properties.LevelProvider;

/** Boots the mod, logs a player in, runs the command line given as arguments and draws one HUD frame. */
public class Example {
	public static void main(String[] args) throws Exception {
		Loader.boot(Seltaria.class, Side.CLIENT, new File("run/config"));
		MinecraftServer server = new MinecraftServer().start();
		EntityPlayerMP player = new EntityPlayerMP(new World(false));
		player.permissionLevel = 4; // the single-player owner with cheats on is an op
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g = new EntityPlayerSP(new World(true));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		if (args.length > 0)
			System.out.println("/" + String.join(" ", args) + (server.executeCommand(player, String.join(" ", args)) ? "" : ": unknown command"));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL, new ScaledResolution(427, 240)));
		print("server", player);
		print("client", mc.field_71439_g);
		System.out.println("HUD:");
		for (String line : mc.drawn)
			System.out.println("  " + line);
	}

	private static void print(String side, EntityPlayer player) {
		ILevel level = player.getCapability(LevelProvider.LEVELS, null);
		System.out.println(side + " player: level " + level.getLevels() + ", xp " + level.getXp() + " of " + Math.round(level.getMaxXp()));
	}
}
