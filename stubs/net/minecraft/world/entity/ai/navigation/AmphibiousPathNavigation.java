// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;
/**
 * Adds nothing to the base class, so targets in water still fail unless floating is enabled,
 * unlike Minecraft's water pathing.
 */
public class AmphibiousPathNavigation extends PathNavigation {
	public AmphibiousPathNavigation(net.minecraft.world.entity.Mob mob, net.minecraft.world.level.Level level) { super(mob, level); }
}
