/*
 * Static helpers over an entity's level and bounding box, plus a food check whose tag is built
 * from the mob's own namespace.
 */
package renmevia.libs.helper;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class MobFunctions {
	public static boolean isFood(ItemStack stack, Mob mob) {
		// For a type registered as animalgarden_capybara:mob the tag is
		// animalgarden_capybara:tame_food_items, matching Registrations.TAME_FOOD_ITEMS.
		String namespace = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).namespace();
		return stack.is(new TagKey<>("item", ResourceLocation.fromNamespaceAndPath(namespace, "tame_food_items")));
	}

	public static <T extends Entity> List<T> getEntitiesOfClass(Entity entity, Class<T> type, AABB box) {
		return entity.level().getEntitiesOfClass(type, box);
	}

	public static AABB getAttackBoundingBox(Mob mob, double reach) {
		// Widens only along x and z; the height stays the same.
		return mob.getBoundingBox().inflate(reach, 0, reach);
	}

	public static void broadcastEntityEvent(Entity entity, byte id) {
		entity.level().broadcastEntityEvent(entity, id);
	}

	public static Player getNearestPlayer(Entity entity, double distance) {
		// The filter accepts every player within distance; the result may be null.
		return entity.level().getNearestEntity(Player.class, entity, distance, player -> true);
	}
}
