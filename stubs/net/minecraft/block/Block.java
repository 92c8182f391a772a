// Stand-in for Minecraft 1.12.2's Block (stubs/): a block that drops one item, one more per fortune level.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
	private final Item drop;

	public Block(Item drop) {
		this.drop = drop;
	}

	public void getDrops(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune) {
		drops.add(new ItemStack(drop, 1 + fortune));
	}
}
