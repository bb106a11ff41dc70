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
	public static final AnimationDefinition breathing = move(4F, true, "realbody", POSITION, 0, 0.3F, 0),
			wink = move(1F, false, "rightEyebrow", POSITION, 0, 0.5F, 0),
			rightEar = move(3F, false, "rightEar", ROTATION, 0, 0, -30),
			leftEar = move(3F, false, "leftEar", ROTATION, 0, 0, 30),
			eat = move(3F, false, "mouthBottom", ROTATION, 20, 0, 0),
			headLookLeft = move(3F, false, "head", ROTATION, 0, 30, 0),
			headLookRight = move(3F, false, "head", ROTATION, 0, -30, 0),
			headLookUp = move(3F, false, "head", ROTATION, -20, 0, 0),
			headLookDown = move(3F, false, "head", ROTATION, 20, 0, 0),
			headTiltLeft = move(2.5F, false, "head", ROTATION, 0, 0, 15),
			headTiltRight = move(2.5F, false, "head", ROTATION, 0, 0, -15),
			standUp = move(10F, false, "body", ROTATION, -30, 0, 0),
			makeSound1 = move(1F, false, "mouthBottom", ROTATION, 15, 0, 0),
			makeSoundMultiple = move(2F, false, "mouthBottom", ROTATION, 15, 0, 0),
			fromDefaultToSleeping = move(1.5F, false, "body", POSITION, 0, 3, 0),
			sleepingLoop = move(4F, true, "realbody", POSITION, 0, 0.2F, 0),
			fromSleepingToDefault = move(1.5F, false, "body", POSITION, 0, -3, 0),
			walking = move(1F, true, "leftFrontLeg", ROTATION, 30, 0, 0),
			swimming = move(1F, true, "rightFrontLeg", ROTATION, 45, 0, 0);

	private static AnimationDefinition move(float length, boolean looping, String bone, Target target, float x, float y, float z) {
		return new AnimationDefinition(length, looping, Map.of(bone, List.of(new Channel(target, new Keyframe(0, new Vector3f()),
				new Keyframe(length / 2, new Vector3f(x, y, z)), new Keyframe(length, new Vector3f())))));
	}
}
