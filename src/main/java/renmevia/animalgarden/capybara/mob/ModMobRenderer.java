/*
 * Renders the capybara with a ModMobModel built from its baked layer and picks one of six entity
 * textures from the body variant. The remaining methods return fixed values: baby and gender scale
 * factors, an animation speed, and no eye textures.
 */
package renmevia.animalgarden.capybara.mob;

import renmevia.libs.entity.renderer.DefaultTamableAnimalRenderer;
import renmevia.libs.helper.ModResourceLocation;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ModMobRenderer extends DefaultTamableAnimalRenderer<ModMob> {
	public static final ModResourceLocation T0 = new ModResourceLocation("animalgarden_capybara", "textures/entity/0.png");
	public static final ModResourceLocation T1 = new ModResourceLocation("animalgarden_capybara", "textures/entity/1.png");
	public static final ModResourceLocation T2 = new ModResourceLocation("animalgarden_capybara", "textures/entity/2.png");
	public static final ModResourceLocation T3 = new ModResourceLocation("animalgarden_capybara", "textures/entity/3.png");
	public static final ModResourceLocation T4 = new ModResourceLocation("animalgarden_capybara", "textures/entity/4.png");
	public static final ModResourceLocation T5 = new ModResourceLocation("animalgarden_capybara", "textures/entity/5.png");

	public ModMobRenderer(EntityRendererProvider.Context context) {
		// The model is built from the part tree baked for ModMobModel.LAYER_LOCATION, whose part
		// names the model constructor looks up.
		super(context, new ModMobModel(context.bakeLayer(ModMobModel.LAYER_LOCATION)), 0F);
	}

	public float babySize() {
		return 0.5F;
	}

	public float animationSpeed() {
		return 0.5F;
	}

	@Override
	public ModResourceLocation getModTextureLocation(ModMob entity) {
		// Variants 1 to 5 select T1 to T5. Variant 0, and any value outside 1 to 5 including
		// negatives, falls back to T0.
		if (entity.getBodyVariant() == 1) {
			return T1;
		} else if (entity.getBodyVariant() == 2) {
			return T2;
		} else if (entity.getBodyVariant() == 3) {
			return T3;
		} else if (entity.getBodyVariant() == 4) {
			return T4;
		} else if (entity.getBodyVariant() == 5) {
			return T5;
		} else {
			return T0;
		}
	}

	@Override
	public ModResourceLocation getLeftEyeTextureLocation(ModMob entity) {
		// Neither eye has a texture of its own; both getters return null.
		return null;
	}

	@Override
	public ModResourceLocation getRightEyeTextureLocation(ModMob entity) {
		return null;
	}

	/**
	 * Both gender scale factors are constants, so they never vary from one entity to another.
	 */
	public float maleSize() {
		return 0.9F;
	}

	public float femaleSize() {
		return 1.1F;
	}
}
