// Stand-in for Minecraft 1.12.2's BlockPos (stubs/): the mod only hands it on.
package net.minecraft.util.math;

public class BlockPos {
}
