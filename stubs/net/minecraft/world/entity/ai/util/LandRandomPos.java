// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.util;
public class LandRandomPos {
	public static net.minecraft.world.phys.Vec3 getPos(net.minecraft.world.entity.Mob mob, int xz, int y) { return DefaultRandomPos.find(mob, xz, y, null, false); }
}
