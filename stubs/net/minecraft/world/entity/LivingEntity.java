// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public class LivingEntity extends Entity {
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	public int lastHurtTimestamp = -1000;
	private final Map<Attributes, AttributeInstance> attributes = new HashMap<>();
	private float health;
	protected LivingEntity(EntityType<?> type, Level level) { super(type, level); this.health = this.getMaxHealth(); }
	public void tick() {
		if (!this.level.isClientSide) this.serverAiStep();
		Vec3 before = this.position();
		this.travel(Vec3.ZERO);
		this.walkAnimation.update((float) Math.min(1, Math.hypot(this.getX() - before.x, this.getZ() - before.z) * 4));
	}
	public void serverAiStep() {}
	public void travel(Vec3 input) {
		this.move(MoverType.SELF, this.getDeltaMovement());
		this.setDeltaMovement(this.getDeltaMovement().scale(this.isInWater() ? this.getWaterSlowDown() : 0.6));
	}
	public float getWaterSlowDown() { return 0.8F; }
	public boolean canBreatheUnderwater() { return false; }
	public boolean isBaby() { return false; }
	public boolean canAttack(LivingEntity target) { return target.isAlive(); }
	/**
	 * Returns null here; Minecraft's default is the generic hurt sound.
	 */
	public SoundEvent getHurtSound(DamageSource source) { return null; }
	public float getSoundVolume() { return 1; }
	public float getVoicePitch() { return 1; }
	public float getHealth() { return this.health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, this.getMaxHealth())); }
	public float getMaxHealth() { return (float) this.getAttributeValue(Attributes.MAX_HEALTH); }
	public void heal(float amount) { this.setHealth(this.health + amount); }
	public double getAttributeValue(Attributes attribute) { return this.getAttribute(attribute).getValue(); }
	public boolean isAlive() { return super.isAlive() && this.health > 0; }
	public AttributeInstance getAttribute(Attributes attribute) {
		return this.attributes.computeIfAbsent(attribute, a -> new AttributeInstance(this.type.attributes.values.getOrDefault(a, a.defaultValue)));
	}
	/**
	 * No invulnerability after a hit here, unlike Minecraft's short damage cooldown.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (!this.isAlive()) return false;
		this.lastHurtTimestamp = this.tickCount;
		this.setHealth(this.health - amount);
		if (this.getHurtSound(source) != null) this.playSound(this.getHurtSound(source), this.getSoundVolume(), this.getVoicePitch());
		// Removes the entity at once at zero health, unlike Minecraft, which plays a death
		// animation first.
		if (this.health <= 0) this.discard();
		return true;
	}
}
