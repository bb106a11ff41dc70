// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
public class AttributeSupplier {
	public static class Builder {
		public final java.util.Map<Attributes, Double> values = new java.util.HashMap<>();
		public Builder add(Attributes attribute, double value) { this.values.put(attribute, value); return this; }
	}
}
