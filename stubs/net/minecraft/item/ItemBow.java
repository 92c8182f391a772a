// Stand-in for Minecraft 1.12.2's ItemBow (stubs/): a plain item kind.
package net.minecraft.item;

public class ItemBow extends Item {
}
