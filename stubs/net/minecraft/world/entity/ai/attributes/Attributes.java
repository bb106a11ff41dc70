// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
public enum Attributes {
	MAX_HEALTH(20), MOVEMENT_SPEED(0.1), ARMOR(0), ARMOR_TOUGHNESS(0), FOLLOW_RANGE(16), TEMPT_RANGE(10), ATTACK_DAMAGE(2);
	public final double defaultValue;
	Attributes(double defaultValue) { this.defaultValue = defaultValue; }
}
