/*
 * Accumulates config pairs and, in step with them, the default properties text that SimpleConfig
 * writes when its file is missing.
 */
package renmevia.libs.config;

import java.util.*;

import com.mojang.datafixers.util.Pair;

public class ModConfigProvider {
	private final List<Pair<String, ?>> configsList = new ArrayList<>();
	private String configContents = "";

	public List<Pair<String, ?>> getConfigsList() {
		return this.configsList;
	}

	public void addKeyValuePair(Pair<String, ?> keyValuePair, String type) {
		this.configsList.add(keyValuePair);
		// A pair ('max', 3) with type 'int' appends '# int' and then 'max=3'.
		this.configContents += "# " + type + "\n" + keyValuePair.getFirst() + "=" + keyValuePair.getSecond() + "\n";
	}

	public String get() {
		return this.configContents;
	}
}
