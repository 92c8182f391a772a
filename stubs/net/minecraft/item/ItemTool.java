// Stand-in for Minecraft 1.12.2's ItemTool (stubs/): a plain item kind.
package net.minecraft.item;

public class ItemTool extends Item {
}
