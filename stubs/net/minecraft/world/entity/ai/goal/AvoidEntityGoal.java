// Stand-in for Minecraft: flee the nearest match.
package net.minecraft.world.entity.ai.goal;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double speed;
	private final Predicate<LivingEntity> predicate;
	private Vec3 spot;
	public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDist, double speed, Predicate<LivingEntity> predicate) {
		this.mob = mob; this.avoidClass = avoidClass; this.maxDist = maxDist; this.speed = speed; this.predicate = predicate;
	}
	public boolean canUse() {
		T toAvoid = this.mob.level().getNearestEntity(this.avoidClass, this.mob, this.maxDist, this.predicate::test);
		this.spot = toAvoid == null ? null : DefaultRandomPos.getPosAway(this.mob, 16, 7, toAvoid.position());
		return this.spot != null;
	}
	public boolean canContinueToUse() { return !this.mob.getNavigation().isDone(); }
	public void start() { this.mob.getNavigation().moveTo(this.spot.x, this.spot.y, this.spot.z, this.speed); }
}
