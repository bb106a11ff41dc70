// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
public class SpawnPlacements {
	private static final Map<EntityType<?>, BiPredicate<ServerLevel, BlockPos>> RULES = new HashMap<>();
	/**
	 * Registering a type twice overwrites here; Minecraft throws IllegalStateException.
	 */
	public static void register(EntityType<?> type, BiPredicate<ServerLevel, BlockPos> rule) { RULES.put(type, rule); }
	public static Mob spawn(EntityType<?> type, ServerLevel level, BlockPos pos) {
		Mob mob = (Mob) type.create(level);
		mob.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		if (!RULES.getOrDefault(type, (l, p) -> true).test(level, pos) || !mob.checkSpawnRules(level)) return null;
		level.addFreshEntity(mob);
		return mob;
	}
}
