// Stand-in for Fabric.
package net.fabricmc.loader.api;
import java.nio.file.Path;
import java.util.*;
public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Fixed relative path; Fabric returns the game's config folder.
	 */
	public Path getConfigDir() { return Path.of("config"); }
	public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
		List<T> entrypoints = new ArrayList<>();
		String json = new String(FabricLoader.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (String name : json.replaceAll("(?s).*\"" + key + "\": \\[([^]]*)].*", "$1").split("\"")) {
			if (name.contains(".")) entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
		}
		return entrypoints;
	}
}
