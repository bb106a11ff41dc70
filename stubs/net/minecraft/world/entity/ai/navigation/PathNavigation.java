// Stand-in for Minecraft: walks straight to the target.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
public class PathNavigation {
	protected final Mob mob;
	private Vec3 target;
	private double speedModifier;
	private boolean canFloat;
	public PathNavigation(Mob mob, net.minecraft.world.level.Level level) { this.mob = mob; }
	public boolean moveTo(double x, double y, double z, double speed) {
		if (!this.canFloat && this.mob.level().getFluidState(BlockPos.containing(x, y, z)).is(FluidTags.WATER)) return false;
		this.target = new Vec3(x, y, z);
		this.speedModifier = speed;
		return true;
	}
	public boolean moveTo(Entity entity, double speed) { return this.moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
	public void stop() { this.target = null; }
	public boolean isDone() { return this.target == null; }
	public void setCanFloat(boolean canFloat) { this.canFloat = canFloat; }
	public void setSpeedModifier(double speed) { this.speedModifier = speed; }
	/**
	 * Unlike Minecraft, which follows a computed path around blocks, this moves straight at the
	 * target and snaps onto it once within one step.
	 */
	public void tick() {
		if (this.target == null) return;
		double length = Math.sqrt(this.mob.distanceToSqr(this.target)), step = this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
		if (length > step) { this.mob.setDeltaMovement(this.target.add(this.mob.position().scale(-1)).scale(step / length)); return; }
		this.mob.setPos(this.target.x, this.target.y, this.target.z);
		this.mob.setDeltaMovement(Vec3.ZERO);
		this.target = null;
	}
}
