// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.TamableAnimal;
public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private final double speed;
	private final float startDistance, stopDistance;
	public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance) {
		this.tamable = tamable; this.speed = speed; this.startDistance = startDistance; this.stopDistance = stopDistance;
	}
	/**
	 * Skips Minecraft's sitting and leash checks.
	 */
	public boolean canUse() { return this.tamable.getOwner() != null && this.tamable.distanceToSqr(this.tamable.getOwner()) > this.startDistance * this.startDistance; }
	public boolean canContinueToUse() { return this.tamable.getOwner() != null && this.tamable.distanceToSqr(this.tamable.getOwner()) > this.stopDistance * this.stopDistance; }
	/**
	 * Repaths every tick; Minecraft repaths every ten ticks.
	 */
	public void tick() {
		if (this.tamable.shouldTryTeleportToOwner()) this.tamable.tryToTeleportToOwner();
		else this.tamable.getNavigation().moveTo(this.tamable.getOwner(), this.speed);
	}
}
