/*
 * Default attack reach: sqrt(2.04) - 0.6, about 0.83.
 */
package renmevia.libs.helper;

public class MobVariables {
	public static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F) - 0.6F;
}
