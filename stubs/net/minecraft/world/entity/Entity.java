// Stand-in for Minecraft: no physics.
package net.minecraft.world.entity;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public class Entity {
	public final EntityType<?> type;
	protected final Level level;
	/**
	 * Uses java.util.Random here; Minecraft's entities use a RandomSource.
	 */
	protected final Random random = new Random();
	public int tickCount;
	public boolean horizontalCollision;
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private boolean removed;
	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public void tick() {}
	public void handleEntityEvent(byte id) {}
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public EntityType<?> getType() { return this.type; }
	public Level level() { return this.level; }
	public Random getRandom() { return this.random; }
	public double getX() { return this.position.x; }
	public double getY() { return this.position.y; }
	public double getZ() { return this.position.z; }
	public Vec3 position() { return this.position; }
	public BlockPos blockPosition() { return BlockPos.containing(this.getX(), this.getY(), this.getZ()); }
	public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }
	public double distanceToSqr(Entity entity) { return this.distanceToSqr(entity.position); }
	public double distanceToSqr(Vec3 vec) { return this.position.distanceToSqr(vec); }
	public Vec3 getDeltaMovement() { return this.deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }
	public void moveRelative(float amount, Vec3 input) { this.deltaMovement = this.deltaMovement.add(input.scale(amount)); }
	/**
	 * Adds motion with no collision check, unlike Minecraft, which stops movement at blocks.
	 */
	public void move(MoverType type, Vec3 motion) { this.position = this.position.add(motion); }
	/**
	 * Checks only the fluid at the block position; Minecraft tracks water contact each tick.
	 */
	public boolean isInWater() { return this.level.getFluidState(this.blockPosition()).is(FluidTags.WATER); }
	public void playSound(SoundEvent sound, float volume, float pitch) { this.level.sounds.add(new Level.Sound(this, sound, volume)); }
	public void discard() { this.removed = true; }
	public boolean isRemoved() { return this.removed; }
	public boolean isAlive() { return !this.removed; }
	public AABB getBoundingBox() {
		double w = this.type.width / 2;
		return new AABB(this.getX() - w, this.getY(), this.getZ() - w, this.getX() + w, this.getY() + this.type.height, this.getZ() + w);
	}
}
