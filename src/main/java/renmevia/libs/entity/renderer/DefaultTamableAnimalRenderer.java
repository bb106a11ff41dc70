/*
 * Base renderer for NeutralVariantTamableAnimal mobs: extractRenderState copies the entity and the
 * subclass's animation speed into a ModMobRenderState, and getTextureLocation and scale later read
 * the entity back from that state. Subclasses supply textures and size factors.
 */
package renmevia.libs.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import renmevia.libs.entity.renderer.model.DefaultAnimatedModel;
import renmevia.libs.entity.tamable.NeutralVariantTamableAnimal;
import renmevia.libs.helper.ModMobRenderState;
import renmevia.libs.helper.ModResourceLocation;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public abstract class DefaultTamableAnimalRenderer<T extends NeutralVariantTamableAnimal> extends MobRenderer<T, ModMobRenderState, DefaultAnimatedModel> {
	public DefaultTamableAnimalRenderer(EntityRendererProvider.Context context, DefaultAnimatedModel model, float shadowRadius) {
		super(context, model, shadowRadius);
	}

	public abstract ModResourceLocation getModTextureLocation(T entity);
	public abstract ModResourceLocation getLeftEyeTextureLocation(T entity);
	public abstract ModResourceLocation getRightEyeTextureLocation(T entity);
	public abstract float babySize();
	public abstract float animationSpeed();
	public abstract float maleSize();
	public abstract float femaleSize();
	@Override
	public ModMobRenderState createRenderState() {
		return new ModMobRenderState();
	}

	@Override
	public void extractRenderState(T entity, ModMobRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Later steps receive only the state, so the entity must be stored here before any texture
		// or scale lookup.
		state.entity = entity;
		state.animationSpeed = this.animationSpeed();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ResourceLocation getTextureLocation(ModMobRenderState state) {
		// The cast is unchecked; it holds while state.entity was set by this renderer's
		// extractRenderState.
		return this.getModTextureLocation((T) state.entity).location;
	}

	@Override
	public void scale(ModMobRenderState state, PoseStack poseStack) {
		// Gender variant 0 picks maleSize; any other value picks femaleSize.
		float size = ((NeutralVariantTamableAnimal) state.entity).getGenderVariant() == 0 ? this.maleSize() : this.femaleSize();
		if (state.isBaby) {
			// Baby scale multiplies: femaleSize 1.2 with babySize 0.5 gives 0.6 on every axis.
			size *= this.babySize();
		}
		poseStack.scale(size, size, size);
	}
}
