// Stand-in for Minecraft.
package net.minecraft.world.level.material;
import net.minecraft.tags.*;
public record FluidState(boolean water) {
	/**
	 * Any tag but WATER gives false here.
	 */
	public boolean is(TagKey<FluidState> tag) { return this.water && tag == FluidTags.WATER; }
}
