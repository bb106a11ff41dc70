/*
 * Named animation definitions for the mob, all built by move() as one bone on one channel with
 * three rotation keyframes.
 */
package renmevia.animalgarden.capybara.mob;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import renmevia.libs.animations.AnimationDefinition;
import renmevia.libs.animations.AnimationDefinition.Channel;
import renmevia.libs.animations.AnimationDefinition.Keyframe;

// Placeholder art: each animation turns its part out and back.
public class MobAnimations {
	/**
	 * Only breathing, sleepingLoop, walking and swimming loop; breathing and sleepingLoop move
	 * realbody, while standUp and the two sleep transitions move body.
	 */
	public static final AnimationDefinition breathing = move(4F, true, "realbody", 2, 0, 0),
			wink = move(1F, false, "rightEyebrow", 0, 0, 20),
			rightEar = move(3F, false, "rightEar", 0, 0, -30),
			leftEar = move(3F, false, "leftEar", 0, 0, 30),
			eat = move(3F, false, "mouthBottom", 20, 0, 0),
			headLookLeft = move(3F, false, "head", 0, 30, 0),
			headLookRight = move(3F, false, "head", 0, -30, 0),
			headLookUp = move(3F, false, "head", -20, 0, 0),
			headLookDown = move(3F, false, "head", 20, 0, 0),
			headTiltLeft = move(2.5F, false, "head", 0, 0, 15),
			headTiltRight = move(2.5F, false, "head", 0, 0, -15),
			standUp = move(10F, false, "body", -30, 0, 0),
			makeSound1 = move(1F, false, "mouthBottom", 15, 0, 0),
			makeSoundMultiple = move(2F, false, "mouthBottom", 15, 0, 0),
			fromDefaultToSleeping = move(1.5F, false, "body", 10, 0, 0),
			sleepingLoop = move(4F, true, "realbody", 1, 0, 0),
			fromSleepingToDefault = move(1.5F, false, "body", -10, 0, 0),
			walking = move(1F, true, "leftFrontLeg", 30, 0, 0),
			swimming = move(1F, true, "rightFrontLeg", 45, 0, 0);

	/**
	 * Keyframes sit at 0, length / 2 and length, so eat (length 3, x 20) has zero rotation at time
	 * 0, x 20 at 1.5 and zero again at 3.
	 */
	private static AnimationDefinition move(float length, boolean looping, String bone, float x, float y, float z) {
		// Starting and ending at zero rotation lets a looping animation wrap around without a
		// jump.
		return new AnimationDefinition(length, looping, Map.of(bone, List.of(new Channel(new Keyframe(0, new Vector3f()),
				new Keyframe(length / 2, new Vector3f(x, y, z)), new Keyframe(length, new Vector3f())))));
	}
}
