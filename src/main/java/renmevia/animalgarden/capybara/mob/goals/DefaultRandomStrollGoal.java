/*
 * Random stroll that starts and continues only while the ModMob allows it, and picks either the
 * parent's random spot or the mob's own getPosition.
 */
package renmevia.animalgarden.capybara.mob.goals;

import renmevia.animalgarden.capybara.mob.ModMob;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomStrollGoal extends RandomStrollGoal {
	private final ModMob modMob;
	private final float probability;

	public DefaultRandomStrollGoal(ModMob mob, double speed, float probability, int interval) {
		super(mob, speed, interval);
		this.modMob = mob;
		this.probability = probability;
	}

	@Override
	public boolean canUse() {
		return this.modMob.continueWaterAvoidingRandomStrollGoal() && super.canUse();
	}

	@Override
	public boolean canContinueToUse() {
		return this.modMob.continueWaterAvoidingRandomStrollGoal() && super.canContinueToUse();
	}

	@Override
	protected Vec3 getPosition() {
		// nextFloat lies in [0, 1): with probability 0.3 a roll of 0.2 takes super's spot and 0.5
		// the mob's; probability 1 always takes super's.
		return this.mob.getRandom().nextFloat() < this.probability ? super.getPosition() : this.modMob.getPosition();
	}
}
