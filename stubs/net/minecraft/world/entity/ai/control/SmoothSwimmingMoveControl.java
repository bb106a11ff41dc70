// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;
public class SmoothSwimmingMoveControl {
	/**
	 * Ignores all arguments; Minecraft's control moves the mob.
	 */
	public SmoothSwimmingMoveControl(net.minecraft.world.entity.Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeed, float outsideWaterSpeed, boolean applyGravity) {}
}
