/*
 * Holds one namespace:path location, built in the constructor and never reassigned.
 */
package renmevia.libs.helper;

import net.minecraft.resources.ResourceLocation;

public class ModResourceLocation {
	public final ResourceLocation location;

	public ModResourceLocation(String namespace, String path) {
		this.location = ResourceLocation.fromNamespaceAndPath(namespace, path);
	}
}
