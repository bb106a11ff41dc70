// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class NearestAttackableTargetGoal<T extends LivingEntity> extends net.minecraft.world.entity.ai.goal.Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private final Predicate<LivingEntity> selector;
	private T target;
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, Predicate<LivingEntity> selector) { this.mob = mob; this.targetType = targetType; this.selector = selector; }
	/**
	 * Searches on every call, unlike Minecraft, which checks on a random interval.
	 */
	public boolean canUse() {
		this.target = this.mob.level().getNearestEntity(this.targetType, this.mob, this.mob.getAttributeValue(Attributes.FOLLOW_RANGE), e -> this.selector.test(e) && this.mob.canAttack(e));
		return this.target != null;
	}
	public void start() { this.mob.setTarget(this.target); }
}
