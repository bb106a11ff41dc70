// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;
public class AvoidEntityGoal<T extends LivingEntity> extends RandomStrollGoal {
	private final Class<T> avoidClass;
	private final float maxDist;
	private final Predicate<LivingEntity> predicate;
	/**
	 * One speed only; Minecraft switches to sprint speed within 7 blocks.
	 */
	public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDist, double speed, Predicate<LivingEntity> predicate) {
		super(mob, speed, 1);
		this.avoidClass = avoidClass; this.maxDist = maxDist; this.predicate = predicate;
	}
	protected Vec3 getPosition() {
		T toAvoid = this.mob.level().getNearestEntity(this.avoidClass, this.mob, this.maxDist, this.predicate::test);
		return toAvoid == null ? null : net.minecraft.world.entity.ai.util.DefaultRandomPos.getPosAway(this.mob, 16, 7, toAvoid.position());
	}
}
