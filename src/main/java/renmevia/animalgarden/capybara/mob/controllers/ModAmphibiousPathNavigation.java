/*
 * Subclass of the game's amphibious path navigation that only forwards mob and level, adding
 * nothing.
 */
package renmevia.animalgarden.capybara.mob.controllers;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.level.Level;

public class ModAmphibiousPathNavigation extends AmphibiousPathNavigation {
	public ModAmphibiousPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}
}
