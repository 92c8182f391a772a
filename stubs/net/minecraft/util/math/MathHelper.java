// Stand-in for Minecraft 1.12.2's MathHelper (stubs/): only what the mod calls.
package net.minecraft.util.math;

public class MathHelper {
	public static int func_76141_d(float value) {
		return (int) Math.floor(value);
	}
}
