// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.behavior;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
public class BehaviorUtils {
	public static net.minecraft.world.phys.Vec3 getRandomSwimmablePos(net.minecraft.world.entity.Mob mob, int xz, int y) { return DefaultRandomPos.find(mob, xz, y, null, true); }
}
