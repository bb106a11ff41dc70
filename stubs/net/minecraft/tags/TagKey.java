// Stand-in for Minecraft: a tag, read from data/ JSON.
package net.minecraft.tags;
import java.io.*;
import net.minecraft.resources.ResourceLocation;
public record TagKey<T>(String registry, ResourceLocation location) {
	public boolean contains(ResourceLocation id) {
		try (InputStream in = TagKey.class.getResourceAsStream("/data/" + this.location.namespace() + "/tags/" + this.registry + "/" + this.location.path() + ".json")) {
			// Plain text search, so nested #tag entries are not followed as Minecraft follows
			// them.
			return in != null && new String(in.readAllBytes()).contains("\"" + id + "\"");
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
