// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.*;
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Mob> {
	MobRenderer<T, ?, ?> create(Context context);
	class Context {
		public ModelPart bakeLayer(ModelLayerLocation location) { return net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.LAYERS.get(location).get().bakeRoot(); }
	}
}
