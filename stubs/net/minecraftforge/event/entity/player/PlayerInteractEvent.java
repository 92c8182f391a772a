// Stand-in for Forge 1.12.2's PlayerInteractEvent (stubs/): a player using an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(EntityPlayer player) {
		super(player);
	}

	public static class EntityInteractSpecific extends PlayerInteractEvent {
		private final Entity target;

		/**
		 * No hand or hit position here, unlike Forge's event.
		 */
		public EntityInteractSpecific(EntityPlayer player, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}
}
