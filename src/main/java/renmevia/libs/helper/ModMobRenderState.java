/*
 * Living render state extended with the source entity and an animation speed, both filled by
 * DefaultTamableAnimalRenderer.
 */
package renmevia.libs.helper;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Entity;

public class ModMobRenderState extends LivingEntityRenderState {
	public Entity entity;
	public float animationSpeed;
}
