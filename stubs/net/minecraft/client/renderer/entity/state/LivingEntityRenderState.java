// Stand-in for Minecraft: a render state.
package net.minecraft.client.renderer.entity.state;
public class LivingEntityRenderState {
	public float ageInTicks, walkAnimationPos, walkAnimationSpeed;
	public boolean isBaby;
}
