// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;
public class SmoothSwimmingLookControl {
	/**
	 * Stores nothing; Minecraft's control turns the head.
	 */
	public SmoothSwimmingLookControl(net.minecraft.world.entity.Mob mob, int maxYRotFromCenter) {}
}
