// Stand-in for Minecraft 1.12.2's Entity with Forge's capabilities (stubs/): only what the mod calls.
package net.minecraft.entity;

import java.util.Collection;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Unlike Forge's Entity, which is abstract and implements ICapabilitySerializable, this stub is
 * concrete. It implements only ICapabilityProvider, so it saves nothing to NBT.
 */
public class Entity implements ICommandSender, ICapabilityProvider {
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** The type name that EntityList gives, e.g. Skeleton; the host sets it. */
	public String type = getClass().getSimpleName().replace("Entity", "");
	private final Collection<ICapabilityProvider> capabilities;

	public Entity(World world) {
		field_70170_p = world;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities().values();
	}

	public World func_130014_f_() {
		return field_70170_p;
	}

	/** A plain entity holds no command rights. */
	@Override
	public boolean func_70003_b(int level, String command) {
		return false;
	}

	public float func_70032_d(Entity other) {
		double x = field_70165_t - other.field_70165_t, y = field_70163_u - other.field_70163_u, z = field_70161_v - other.field_70161_v;
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return getCapability(capability, facing) != null;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		for (ICapabilityProvider provider : capabilities)
			if (provider.hasCapability(capability, facing))
				return provider.getCapability(capability, facing);
		return null;
	}
}
