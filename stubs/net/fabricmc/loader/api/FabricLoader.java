// Stand-in for Fabric: the loader (config/, fabric.mod.json).
package net.fabricmc.loader.api;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.*;
public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return Path.of("config"); }
	public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException, java.io.IOException {
		List<T> entrypoints = new ArrayList<>();
		Matcher list = Pattern.compile("\"" + key + "\": \\[([^]]*)]").matcher(new String(FabricLoader.class.getResourceAsStream("/fabric.mod.json").readAllBytes()));
		Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
		while (name.find()) entrypoints.add(type.cast(Class.forName(name.group(1)).getDeclaredConstructor().newInstance()));
		return entrypoints;
	}
}
