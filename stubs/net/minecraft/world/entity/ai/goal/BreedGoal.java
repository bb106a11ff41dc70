// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.animal.Animal;
public class BreedGoal extends Goal {
	private final Animal animal;
	private final double speed;
	private Animal partner;
	public BreedGoal(Animal animal, double speed) { this.animal = animal; this.speed = speed; }
	public boolean canUse() {
		this.partner = this.animal.isInLove() ? this.animal.level().getNearestEntity(this.animal.getClass(), this.animal, 8, this.animal::canMate) : null;
		return this.partner != null;
	}
	public void tick() {
		this.animal.getNavigation().moveTo(this.partner, this.speed);
		// Breeds at once within 3 blocks; Minecraft first waits 60 ticks.
		if (this.animal.distanceToSqr(this.partner) < 9) this.animal.spawnChildFromBreeding((net.minecraft.server.level.ServerLevel) this.animal.level(), this.partner);
	}
}
