/*
 * Animation data: each bone name maps to channels, each a run of timestamped rotation keyframes.
 */
package renmevia.libs.animations;

import java.util.*;

import org.joml.Vector3f;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<Channel>> boneAnimations) {
	public record Keyframe(float timestamp, Vector3f rotationInDegrees) {
	}

	public record Channel(Keyframe... keyframes) {
	}
}
