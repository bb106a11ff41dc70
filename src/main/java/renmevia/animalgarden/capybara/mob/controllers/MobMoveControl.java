/*
 * Smooth-swimming move control whose callers choose turn limits, in-water speed and gravity.
 */
package renmevia.animalgarden.capybara.mob.controllers;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;

public class MobMoveControl extends SmoothSwimmingMoveControl {
	public MobMoveControl(Mob mob, int maxTurnX, int maxTurnY, float speedModifier, boolean applyGravity) {
		// The out-of-water speed stays at 1.0.
		super(mob, maxTurnX, maxTurnY, speedModifier, 1.0F, applyGravity);
	}
}
