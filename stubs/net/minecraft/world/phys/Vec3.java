// Stand-in for Minecraft.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public static Vec3 atCenterOf(BlockPos p) { return new Vec3(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5); }
	public static Vec3 atBottomCenterOf(BlockPos p) { return new Vec3(p.getX() + 0.5, p.getY(), p.getZ() + 0.5); }
	public double x() { return this.x; }
	public double y() { return this.y; }
	public double z() { return this.z; }
	public Vec3 add(Vec3 v) { return new Vec3(this.x + v.x, this.y + v.y, this.z + v.z); }
	public Vec3 scale(double f) { return new Vec3(this.x * f, this.y * f, this.z * f); }
	public double lengthSqr() { return this.x * this.x + this.y * this.y + this.z * this.z; }
	public double distanceToSqr(Vec3 v) { return this.add(v.scale(-1)).lengthSqr(); }
}
