// Stand-in for Minecraft.
package net.minecraft.world.entity;
public class WalkAnimationState {
	private float speed, position;
	public void setSpeed(float speed) { this.speed = speed; }
	/**
	 * Blend fixed at 0.4; Minecraft passes it in.
	 */
	public void update(float target) { this.speed += (target - this.speed) * 0.4F; this.position += this.speed; }
	public float speed() { return this.speed; }
	public float position() { return this.position; }
}
