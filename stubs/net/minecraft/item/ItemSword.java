// Stand-in for Minecraft 1.12.2's ItemSword (stubs/): a plain item kind.
package net.minecraft.item;

public class ItemSword extends Item {
}
