// Stand-in for Forge 1.12.2's LootingLevelEvent (stubs/): the looting level of a kill.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/**
 * Carries a kill's damage source and a looting level that handlers may change.
 */
public class LootingLevelEvent extends LivingEvent {
	private final DamageSource source;
	private int lootingLevel;

	public LootingLevelEvent(EntityLivingBase entity, DamageSource source, int lootingLevel) {
		super(entity);
		this.source = source;
		this.lootingLevel = lootingLevel;
	}

	public DamageSource getDamageSource() {
		return source;
	}

	public int getLootingLevel() {
		return lootingLevel;
	}

	public void setLootingLevel(int lootingLevel) {
		this.lootingLevel = lootingLevel;
	}
}
