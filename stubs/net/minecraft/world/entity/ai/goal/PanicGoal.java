// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
public class PanicGoal extends RandomStrollGoal {
	public PanicGoal(Mob mob, double speedModifier) { super(mob, speedModifier, 1); }
	public boolean canUse() { return this.mob.tickCount - this.mob.lastHurtTimestamp < 100 && super.canUse(); }
	protected Vec3 getPosition() { return net.minecraft.world.entity.ai.util.DefaultRandomPos.getPos(this.mob, 5, 4); }
}
