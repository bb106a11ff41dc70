// Stand-in for Minecraft.
package net.minecraft.world.level.block;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
	public final ResourceLocation id;
	public final boolean solid;
	private final BlockState state = new BlockState(this);
	public Block(String name, boolean solid) { this.id = ResourceLocation.withDefaultNamespace(name); this.solid = solid; }
	public BlockState defaultBlockState() { return this.state; }
}
