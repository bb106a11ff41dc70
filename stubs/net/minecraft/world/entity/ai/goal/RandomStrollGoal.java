// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
public class RandomStrollGoal extends Goal {
	protected final Mob mob;
	private final double speed;
	private final int interval;
	private Vec3 wanted;
	public RandomStrollGoal(Mob mob, double speed, int interval) { this.mob = mob; this.speed = speed; this.interval = interval; }
	/**
	 * Skips Minecraft's check that the mob has no controlling passenger.
	 */
	public boolean canUse() { this.wanted = this.mob.getRandom().nextInt(this.interval) == 0 ? this.getPosition() : null; return this.wanted != null; }
	public boolean canContinueToUse() { return !this.mob.getNavigation().isDone(); }
	public void start() { this.mob.getNavigation().moveTo(this.wanted.x, this.wanted.y, this.wanted.z, this.speed); }
	protected Vec3 getPosition() { return net.minecraft.world.entity.ai.util.DefaultRandomPos.getPos(this.mob, 10, 7); }
}
