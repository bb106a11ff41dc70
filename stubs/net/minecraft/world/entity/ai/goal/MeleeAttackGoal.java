// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
public class MeleeAttackGoal extends Goal {
	private final Mob mob;
	private final double speed;
	private int ticksUntilNextAttack;
	public MeleeAttackGoal(Mob mob, double speed) { this.mob = mob; this.speed = speed; }
	/**
	 * Only checks for a live target; Minecraft also needs a path or melee reach.
	 */
	public boolean canUse() { return this.mob.getTarget() != null && this.mob.getTarget().isAlive(); }
	public void tick() {
		this.mob.getNavigation().moveTo(this.mob.getTarget(), this.speed);
		if (--this.ticksUntilNextAttack <= 0 && this.mob.isWithinMeleeAttackRange(this.mob.getTarget())) {
			this.ticksUntilNextAttack = 20;
			this.mob.doHurtTarget((ServerLevel) this.mob.level(), this.mob.getTarget());
		}
	}
}
