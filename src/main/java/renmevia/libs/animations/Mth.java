/*
 * Linear interpolation: delta 0.25 from 0 to 8 gives 2, unclamped.
 */
package renmevia.libs.animations;

public class Mth {
	public static float lerp(float delta, float start, float end) {
		return start + delta * (end - start);
	}
}
