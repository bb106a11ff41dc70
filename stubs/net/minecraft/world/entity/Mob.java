// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
public class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
	protected PathNavigation navigation;
	protected SmoothSwimmingMoveControl moveControl;
	protected SmoothSwimmingLookControl lookControl;
	private LivingEntity target;
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = this.createNavigation(level);
		if (!level.isClientSide) this.registerGoals();
	}
	public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }
	public void registerGoals() {}
	public PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
	public PathNavigation getNavigation() { return this.navigation; }
	public LivingEntity getTarget() { return this.target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	/**
	 * Ignored here; Minecraft stores the malus for pathfinding.
	 */
	public void setPathfindingMalus(PathType type, float malus) {}
	public boolean isEffectiveAi() { return !this.level.isClientSide; }
	public boolean removeWhenFarAway() { return true; }
	public boolean checkSpawnRules(Level level) { return true; }
	/**
	 * Fixed 2-block radius check; Minecraft compares attack bounding boxes.
	 */
	public boolean isWithinMeleeAttackRange(LivingEntity target) { return this.distanceToSqr(target) < 4; }
	public boolean doHurtTarget(ServerLevel level, Entity target) { return target.hurtServer(level, new DamageSource("mob_attack", this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE)); }
	public void serverAiStep() {
		this.targetSelector.tick();
		this.goalSelector.tick();
		this.navigation.tick();
		// Discards when no player is within 128, without Minecraft's persistence checks.
		if (this.removeWhenFarAway() && this.level.getNearestEntity(net.minecraft.world.entity.player.Player.class, this, 128, p -> true) == null) this.discard();
	}
}
