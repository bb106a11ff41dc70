/*
 * Builds model layer locations and registers sound events, each under the given mod id as
 * namespace.
 */
package renmevia.libs.helper;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class RegisterFunctions {
	public static ModelLayerLocation createLayer(String modid, String name) {
		// The layer name is always 'main'.
		return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(modid, name), "main");
	}

	public static Supplier<SoundEvent> registerSound(String modid, String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
		// Registers immediately; the returned supplier hands back this same event on each call.
		SoundEvent sound = Registry.register(BuiltInRegistries.SOUND_EVENT, id, new SoundEvent(id));
		return () -> sound;
	}
}
