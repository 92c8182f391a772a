// Stand-in for Minecraft 1.12.2's ItemArmor (stubs/): a plain item kind.
package net.minecraft.item;

public class ItemArmor extends Item {
}
