// Stand-in for Forge 1.12.2's LivingDropsEvent (stubs/): what a dead entity drops.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

public class LivingDropsEvent extends LivingEvent {
	private final DamageSource source;
	private final List<EntityItem> drops = new ArrayList<EntityItem>();
	private final int lootingLevel;

	/**
	 * Unlike Forge, takes no drops list or recently-hit flag; drops start empty.
	 */
	public LivingDropsEvent(EntityLivingBase entity, DamageSource source, int lootingLevel) {
		super(entity);
		this.source = source;
		this.lootingLevel = lootingLevel;
	}

	public DamageSource getSource() {
		return source;
	}

	public List<EntityItem> getDrops() {
		return drops;
	}

	public int getLootingLevel() {
		return lootingLevel;
	}
}
