// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.util;
import net.minecraft.core.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
public class DefaultRandomPos {
	public static Vec3 getPos(Mob mob, int xz, int y) { return find(mob, xz, y, null, false); }
	public static Vec3 getPosAway(Mob mob, int xz, int y, Vec3 away) { return find(mob, xz, y, away, false); }
	/**
	 * Returns the first fitting spot; Minecraft scores candidates by walk target value and keeps
	 * the best.
	 */
	public static Vec3 find(Mob mob, int xz, int y, Vec3 away, boolean water) {
		for (int i = 0; i < 10; i++) {
			BlockPos column = mob.blockPosition().offset(mob.getRandom().nextInt(2 * xz + 1) - xz, 0, mob.getRandom().nextInt(2 * xz + 1) - xz);
			for (int dy = y; dy >= -y; dy--) {
				BlockPos pos = column.offset(0, dy, 0);
				boolean inWater = mob.level().getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER);
				boolean fits = water ? inWater : !inWater && !mob.level().getBlockState(pos).getBlock().solid && mob.level().getBlockState(pos.below()).isFaceSturdy(mob.level(), pos.below(), Direction.UP);
				Vec3 spot = Vec3.atBottomCenterOf(pos);
				if (fits && (away == null || spot.distanceToSqr(away) > mob.position().distanceToSqr(away))) return spot;
			}
		}
		return null;
	}
}
