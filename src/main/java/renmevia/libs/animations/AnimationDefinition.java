package renmevia.libs.animations;

import java.util.*;

import org.joml.Vector3f;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<Channel>> boneAnimations) {
	public enum Target {
		POSITION, ROTATION
	}

	public record Keyframe(float timestamp, Vector3f target) {
	}

	public record Channel(Target target, Keyframe... keyframes) {
	}
}
