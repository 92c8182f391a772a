// Stand-in for Minecraft 1.12.2's EntityDamageSourceIndirect (stubs/): the true source is the shooter.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
	public EntityDamageSourceIndirect(String type, Entity projectile, Entity shooter) {
		super(type, shooter);
	}
}
