// Stand-in for Minecraft.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
public record DamageSource(String type, net.minecraft.world.entity.Entity getEntity) {
	public boolean is(TagKey<DamageType> tag) { return tag.contains(ResourceLocation.withDefaultNamespace(this.type)); }
}
