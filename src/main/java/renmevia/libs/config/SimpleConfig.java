/*
 * Loads a named .properties file from the loader's config directory, writing the provider's
 * default text first if the file is absent, then serves typed reads that fall back to defaults.
 * Call provider() before request() when the file may not exist, and request() before reading,
 * since values start empty.
 */
package renmevia.libs.config;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class SimpleConfig {
	private final String name;
	private final Properties values = new Properties();
	private ModConfigProvider provider;

	private SimpleConfig(String name) {
		this.name = name;
	}

	public static SimpleConfig of(String name) {
		return new SimpleConfig(name);
	}

	public SimpleConfig provider(ModConfigProvider provider) {
		this.provider = provider;
		return this;
	}

	public SimpleConfig request() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve(this.name + ".properties");
		try {
			if (!Files.exists(file)) {
				Files.createDirectories(file.getParent());
				Files.writeString(file, this.provider.get());
			}
			try (Reader reader = Files.newBufferedReader(file)) {
				this.values.load(reader);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public int getOrDefault(String key, int defaultValue) {
		try {
			// parseInt throws NumberFormatException for a missing key (null) and for text like
			// '3.5', so both give the default.
			return Integer.parseInt(this.values.getProperty(key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public float getOrDefault(String key, float defaultValue) {
		try {
			// parseFloat(null) throws NullPointerException, so RuntimeException is caught to cover
			// a missing key too.
			return Float.parseFloat(this.values.getProperty(key));
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public boolean getOrDefault(String key, boolean defaultValue) {
		String value = this.values.getProperty(key);
		// Only exact lowercase 'true' or 'false' count; 'TRUE' or a missing key gives the default.
		if ("true".equals(value) || "false".equals(value)) {
			return Boolean.parseBoolean(value);
		}
		return defaultValue;
	}
}
