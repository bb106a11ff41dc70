// Stand-in for Minecraft: flee when just hurt.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
public class PanicGoal extends Goal {
	protected final Mob mob;
	private final double speedModifier;
	public PanicGoal(Mob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; }
	public boolean canUse() { return this.mob.tickCount - this.mob.lastHurtTimestamp < 100; }
	public boolean canContinueToUse() { return !this.mob.getNavigation().isDone(); }
	public void start() {
		Vec3 spot = net.minecraft.world.entity.ai.util.DefaultRandomPos.getPos(this.mob, 5, 4);
		if (spot != null) this.mob.getNavigation().moveTo(spot.x, spot.y, spot.z, this.speedModifier);
	}
}
