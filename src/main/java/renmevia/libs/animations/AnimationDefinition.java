package renmevia.libs.animations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<Channel>> boneAnimations) {
	public enum Target {
		POSITION, ROTATION
	}

	public record Keyframe(float timestamp, Vector3f target) {
	}

	public record Channel(Target target, Keyframe... keyframes) {
	}

	public static class Builder {
		private final float length;
		private boolean looping;
		private final Map<String, List<Channel>> animations = new HashMap<>();

		private Builder(float length) {
			this.length = length;
		}

		public static Builder withLength(float lengthInSeconds) {
			return new Builder(lengthInSeconds);
		}

		public Builder looping() {
			this.looping = true;
			return this;
		}

		public Builder addAnimation(String bone, Channel channel) {
			this.animations.computeIfAbsent(bone, b -> new ArrayList<>()).add(channel);
			return this;
		}

		public AnimationDefinition build() {
			return new AnimationDefinition(this.length, this.looping, this.animations);
		}
	}
}
