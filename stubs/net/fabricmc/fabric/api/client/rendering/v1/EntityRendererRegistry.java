// Stand-in for Fabric.
package net.fabricmc.fabric.api.client.rendering.v1;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
public class EntityRendererRegistry {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
	/**
	 * Stores into a public map tests read, and accepts only mob types; Fabric accepts any entity
	 * type.
	 */
	public static <E extends Mob> void register(EntityType<E> type, EntityRendererProvider<E> provider) { RENDERERS.put(type, provider); }
}
