/*
 * Draws the local player's level bar and level number at the top center of the screen. On each
 * frame it reads level, xp and max xp from the player's level capability. It then draws the empty
 * bar, a fill scaled to xp over max xp, and the level number with a dark outline.
 */
package seltaria.client;

import java.awt.Color;

import seltaria.Seltaria;
import seltaria.properties.LevelProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class LevelOverlay {

	private ResourceLocation bar = new ResourceLocation(Seltaria.MODID, "textures/gui/levelbar.png");
	private Minecraft mc = Minecraft.func_71410_x();

	@SubscribeEvent
	public void inGame(RenderGameOverlayEvent.Post ev) {

		// Only the ALL element type is handled, so the bar is drawn once per frame rather than
		// once per overlay element.
		if (ev.getType().equals(RenderGameOverlayEvent.ElementType.ALL)) {
			ScaledResolution sc = ev.getResolution();
			mc.func_110434_K().func_110577_a(bar);
			Gui.func_152125_a((sc.func_78326_a() / 2) - 91, 15, 0f, 0f, 182, 9, 182, 9, 182f, 18f);
			float xp = mc.field_71439_g.getCapability(LevelProvider.LEVELS, null).getXp();
			double maxxp = mc.field_71439_g.getCapability(LevelProvider.LEVELS, null).getMaxXp();
			// The fill is capped at the full 182 pixels. For example, level 1 needs about 4361 xp,
			// so 2181 xp gives (int)(2181*182/4361) = 91 pixels.
			int barWidth = xp > maxxp ? 182 : (int) (xp * 182f / maxxp);
			String s = String.valueOf(mc.field_71439_g.getCapability(LevelProvider.LEVELS, null).getLevels());

			if (barWidth > 0) {
				mc.func_110434_K().func_110577_a(bar);
				Gui.func_152125_a((sc.func_78326_a() / 2) - 91, 15, 0f, 9f, barWidth, 9, barWidth, 9, 182f, 18f);
			}

			// Drawing lvl information

			int textX = ((sc.func_78326_a() / 2) - mc.field_71466_p.func_78256_a(s) / 2);
			// Four black copies, each offset by one pixel up, down, left or right, form an outline
			// before the cyan text is drawn on top at y 16.
			mc.field_71466_p.func_78276_b(s, textX + 1, 16, 0);
			mc.field_71466_p.func_78276_b(s, textX - 1, 16, 0);
			mc.field_71466_p.func_78276_b(s, textX, 17, 0);
			mc.field_71466_p.func_78276_b(s, textX, 15, 0);
			mc.field_71466_p.func_78276_b(s, textX, 16, Color.CYAN.getRGB());

		}
	}
}
