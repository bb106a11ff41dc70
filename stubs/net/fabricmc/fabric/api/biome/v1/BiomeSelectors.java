// Stand-in for Fabric.
package net.fabricmc.fabric.api.biome.v1;
public class BiomeSelectors {
	/**
	 * Tests a string only; Fabric checks the biome's dimension.
	 */
	public static java.util.function.Predicate<String> foundInOverworld() { return "overworld"::equals; }
}
