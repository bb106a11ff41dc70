/*
 * Smooth-swimming look control with its yaw limit from centre fixed at 10.
 */
package renmevia.animalgarden.capybara.mob.controllers;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;

public class MobLookControl extends SmoothSwimmingLookControl {
	public MobLookControl(Mob mob) {
		super(mob, 10);
	}
}
