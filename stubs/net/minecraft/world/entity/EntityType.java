// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
	public static final EntityType<?> PLAYER = new EntityType<>(null, 0.6F, 1.8F), ITEM = new EntityType<>(null, 0.25F, 0.25F);
	public final float width, height;
	public AttributeSupplier.Builder attributes = new AttributeSupplier.Builder();
	private final EntityFactory<T> factory;
	public EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }
	/**
	 * With PLAYER and ITEM this throws NullPointerException; Minecraft's item type builds an
	 * ItemEntity.
	 */
	public T create(Level level) { return this.factory.create(this, level); }
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
}
