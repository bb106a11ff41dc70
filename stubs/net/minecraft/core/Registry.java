// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class Registry<T> {
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
	/**
	 * A duplicate id overwrites silently here; Minecraft throws.
	 */
	public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) { registry.entries.put(id, value); return value; }
	public ResourceLocation getKey(T value) { return this.entries.keySet().stream().filter(k -> this.entries.get(k) == value).findFirst().orElse(null); }
}
