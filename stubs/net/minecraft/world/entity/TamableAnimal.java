// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.world.entity.player.Player;
public abstract class TamableAnimal extends net.minecraft.world.entity.animal.Animal {
	private LivingEntity owner;
	protected TamableAnimal(EntityType<? extends TamableAnimal> type, net.minecraft.world.level.Level level) { super(type, level); }
	/**
	 * Tame only means an owner is set here; Minecraft keeps a separate tame flag.
	 */
	public boolean isTame() { return this.owner != null; }
	public void tame(Player player) { this.owner = player; }
	public LivingEntity getOwner() { return this.owner; }
	public boolean isOwnedBy(LivingEntity entity) { return this.owner != null && this.owner == entity; }
	public boolean wantsToAttack(LivingEntity target, LivingEntity owner) { return true; }
	public boolean shouldTryTeleportToOwner() { return this.owner != null && this.distanceToSqr(this.owner) >= 144; }
	public void tryToTeleportToOwner() { this.setPos(this.owner.getX() + 1, this.owner.getY(), this.owner.getZ()); this.navigation.stop(); }
}
