// Stand-in for Fabric.
package net.fabricmc.fabric.api.biome.v1;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
public class BiomeModifications {
	public record SpawnEntry(Predicate<String> selector, MobCategory category, EntityType<?> type, int weight, int min, int max) {}
	public static final List<SpawnEntry> SPAWNS = new ArrayList<>();
	/**
	 * Only stores the entry; Fabric changes matching biomes' spawns.
	 */
	public static void addSpawn(Predicate<String> selector, MobCategory category, EntityType<?> type, int weight, int min, int max) { SPAWNS.add(new SpawnEntry(selector, category, type, weight, min, max)); }
}
