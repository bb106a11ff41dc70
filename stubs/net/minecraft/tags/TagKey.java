// Stand-in for Minecraft: a tag, read from data/ JSON.
package net.minecraft.tags;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public record TagKey<T>(String registry, ResourceLocation location) {
	private static final Map<TagKey<?>, String> FILES = new HashMap<>();
	public boolean contains(ResourceLocation id) { return FILES.computeIfAbsent(this, TagKey::read).contains("\"" + id + "\""); }
	private String read() {
		try (InputStream in = TagKey.class.getResourceAsStream("/data/" + this.location.namespace() + "/tags/" + this.registry + "/" + this.location.path() + ".json")) {
			return in == null ? "" : new String(in.readAllBytes());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
