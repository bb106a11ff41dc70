// Stand-in for Fabric.
package net.fabricmc.fabric.api.object.builder.v1.entity;
import net.minecraft.world.entity.*;
public class FabricDefaultAttributeRegistry {
	/**
	 * Writes the unbuilt builder onto the type's field; Fabric builds it into default attributes.
	 */
	public static void register(EntityType<? extends LivingEntity> type, net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder builder) { type.attributes = builder; }
}
