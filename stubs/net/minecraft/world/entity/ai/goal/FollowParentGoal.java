// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.animal.Animal;
public class FollowParentGoal extends Goal {
	private final Animal animal;
	private final double speed;
	private Animal parent;
	public FollowParentGoal(Animal animal, double speed) { this.animal = animal; this.speed = speed; }
	public boolean canUse() {
		this.parent = this.animal.getAge() < 0 ? this.animal.level().getNearestEntity(this.animal.getClass(), this.animal, 8, a -> a.getAge() >= 0) : null;
		return this.parent != null && this.animal.distanceToSqr(this.parent) >= 9;
	}
	/**
	 * Repaths every tick; Minecraft recalculates only every 10 ticks.
	 */
	public void tick() { this.animal.getNavigation().moveTo(this.parent, this.speed); }
}
