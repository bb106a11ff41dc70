// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
public record BlockState(Block getBlock) {
	public boolean is(Block block) { return this.getBlock == block; }
	public boolean is(TagKey<Block> tag) { return tag.contains(this.getBlock.id); }
	public boolean isAir() { return this.getBlock == Blocks.AIR; }
	/**
	 * Ignores all arguments and returns the block's solid flag, unlike Minecraft's per-face shape
	 * check.
	 */
	public boolean isFaceSturdy(Level level, BlockPos pos, Direction direction) { return this.getBlock.solid; }
}
