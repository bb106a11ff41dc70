// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
	protected final M model;
	/**
	 * shadowRadius and context go unused here; Minecraft sizes the shadow from shadowRadius.
	 */
	protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
	public abstract S createRenderState();
	public abstract ResourceLocation getTextureLocation(S state);
	public abstract void scale(S state, PoseStack poseStack);
	public M getModel() { return this.model; }
	/**
	 * Fills only four fields; Minecraft's extraction sets many more.
	 */
	public void extractRenderState(T entity, S state, float partialTick) {
		state.ageInTicks = entity.tickCount + partialTick;
		state.walkAnimationPos = entity.walkAnimation.position();
		state.walkAnimationSpeed = entity.walkAnimation.speed();
		state.isBaby = entity.isBaby();
	}
	public ResourceLocation render(T entity, float partialTick, PoseStack poseStack) {
		S state = this.createRenderState();
		this.extractRenderState(entity, state, partialTick);
		this.model.setupAnim(state);
		this.scale(state, poseStack);
		return this.getTextureLocation(state);
	}
}
