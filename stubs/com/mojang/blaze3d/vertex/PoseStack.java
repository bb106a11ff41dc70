// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;
public class PoseStack {
	public float scale = 1;
	/**
	 * Only x is multiplied into one number; Minecraft scales the pose matrix by all three factors.
	 */
	public void scale(float x, float y, float z) { this.scale *= x; }
}
