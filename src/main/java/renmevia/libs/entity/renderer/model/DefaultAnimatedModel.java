/*
 * Plays keyframed bone rotations on an entity model. The constructor walks the part tree into a
 * name-to-part map. Each frame, setupAnim first resets every pose, then animate adds the
 * interpolated rotation of each bone named in the definition. Because animate adds with +=, it
 * must run after setupAnim, or rotations pile up from frame to frame.
 */
package renmevia.libs.entity.renderer.model;

import java.util.*;

import org.joml.Vector3f;

import renmevia.libs.animations.AnimationDefinition;
import renmevia.libs.animations.AnimationDefinition.Channel;
import renmevia.libs.animations.AnimationDefinition.Keyframe;
import renmevia.libs.helper.ModAnimationState;
import renmevia.libs.helper.ModMobRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;

public class DefaultAnimatedModel extends EntityModel<ModMobRenderState> {
	protected static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();
	private final Map<String, ModelPart> parts = new HashMap<>();

	public DefaultAnimatedModel(ModelPart root) {
		super(root);
		this.collect("root", root);
	}

	/**
	 * Registers the part under its name, then recurses through the children map; a repeated name
	 * keeps the last part visited.
	 */
	private void collect(String name, ModelPart part) {
		this.parts.put(name, part);
		part.children.forEach(this::collect);
	}

	public ModelPart modelroot() {
		return this.root();
	}

	public static PartDefinition createRootLayer(MeshDefinition mesh) {
		return mesh;
	}

	@Override
	public void setupAnim(ModMobRenderState state) {
		this.parts.values().forEach(ModelPart::resetPose);
	}

	public void animate(ModAnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
		if (state.isStarted()) {
			animate(this, definition, (long) (state.getTimeInMillis(ageInTicks) * speed), 1.0F, ANIMATION_VECTOR_CACHE);
		}
	}

	/**
	 * Scale multiplies the interpolated angles, so 0.5 halves every rotation; millis is the
	 * elapsed clip time.
	 */
	public static void animate(DefaultAnimatedModel model, AnimationDefinition definition, long millis, float scale, Vector3f cache) {
		float seconds = millis / 1000F;
		// Looping wraps the time, so 2.5 s in a 2 s clip gives 0.5 s; otherwise the time holds at
		// the clip's end.
		float time = definition.looping() ? seconds % definition.lengthInSeconds() : Math.min(seconds, definition.lengthInSeconds());
		definition.boneAnimations().forEach((bone, channels) -> {
			ModelPart part = model.parts.get(bone);
			for (Channel channel : channels) {
				Keyframe[] keyframes = channel.keyframes();
				int i = 0;
				// The search stops at the last pair, so with stamps 0, 1 and 2 and time 1.5 it
				// picks 1 and 2, giving delta 0.5; a channel needs at least two keyframes.
				while (i < keyframes.length - 2 && keyframes[i + 1].timestamp() <= time) {
					i++;
				}
				Keyframe from = keyframes[i];
				Keyframe to = keyframes[i + 1];
				float delta = Math.max(0, Math.min(1, (time - from.timestamp()) / (to.timestamp() - from.timestamp())));
				from.rotationInDegrees().lerp(to.rotationInDegrees(), delta, cache).mul(scale);
				part.xRot += Math.toRadians(cache.x);
				part.yRot += Math.toRadians(cache.y);
				part.zRot += Math.toRadians(cache.z);
			}
		});
	}
}
