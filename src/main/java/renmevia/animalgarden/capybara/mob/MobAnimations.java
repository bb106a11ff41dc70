package renmevia.animalgarden.capybara.mob;

import static renmevia.libs.animations.AnimationDefinition.Target.POSITION;
import static renmevia.libs.animations.AnimationDefinition.Target.ROTATION;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import renmevia.libs.animations.AnimationDefinition;
import renmevia.libs.animations.AnimationDefinition.Channel;
import renmevia.libs.animations.AnimationDefinition.Keyframe;
import renmevia.libs.animations.AnimationDefinition.Target;

// Placeholder art: each animation is one out-and-back move of its part.
public class MobAnimations {
	public static final AnimationDefinition breathing = move(4F, true, "realbody", POSITION, 0, 0.3F, 0);
	public static final AnimationDefinition wink = move(1F, false, "rightEyebrow", POSITION, 0, 0.5F, 0);
	public static final AnimationDefinition rightEar = move(3F, false, "rightEar", ROTATION, 0, 0, -30);
	public static final AnimationDefinition leftEar = move(3F, false, "leftEar", ROTATION, 0, 0, 30);
	public static final AnimationDefinition eat = move(3F, false, "mouthBottom", ROTATION, 20, 0, 0);
	public static final AnimationDefinition headLookLeft = move(3F, false, "head", ROTATION, 0, 30, 0);
	public static final AnimationDefinition headLookRight = move(3F, false, "head", ROTATION, 0, -30, 0);
	public static final AnimationDefinition headLookUp = move(3F, false, "head", ROTATION, -20, 0, 0);
	public static final AnimationDefinition headLookDown = move(3F, false, "head", ROTATION, 20, 0, 0);
	public static final AnimationDefinition headTiltLeft = move(2.5F, false, "head", ROTATION, 0, 0, 15);
	public static final AnimationDefinition headTiltRight = move(2.5F, false, "head", ROTATION, 0, 0, -15);
	public static final AnimationDefinition standUp = move(10F, false, "body", ROTATION, -30, 0, 0);
	public static final AnimationDefinition makeSound1 = move(1F, false, "mouthBottom", ROTATION, 15, 0, 0);
	public static final AnimationDefinition makeSoundMultiple = move(2F, false, "mouthBottom", ROTATION, 15, 0, 0);
	public static final AnimationDefinition fromDefaultToSleeping = move(1.5F, false, "body", POSITION, 0, 3, 0);
	public static final AnimationDefinition sleepingLoop = move(4F, true, "realbody", POSITION, 0, 0.2F, 0);
	public static final AnimationDefinition fromSleepingToDefault = move(1.5F, false, "body", POSITION, 0, -3, 0);
	public static final AnimationDefinition walking = move(1F, true, "leftFrontLeg", ROTATION, 30, 0, 0);
	public static final AnimationDefinition swimming = move(1F, true, "rightFrontLeg", ROTATION, 45, 0, 0);

	private static AnimationDefinition move(float length, boolean looping, String bone, Target target, float x, float y, float z) {
		return new AnimationDefinition(length, looping, Map.of(bone, List.of(new Channel(target, new Keyframe(0, new Vector3f()),
				new Keyframe(length / 2, new Vector3f(x, y, z)), new Keyframe(length, new Vector3f())))));
	}
}
