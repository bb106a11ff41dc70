// Stand-in for Minecraft.
package net.minecraft.core;
public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public BlockPos offset(int x, int y, int z) { return new BlockPos(this.getX + x, this.getY + y, this.getZ + z); }
	public BlockPos above() { return this.offset(0, 1, 0); }
	public BlockPos below() { return this.offset(0, -1, 0); }
}
