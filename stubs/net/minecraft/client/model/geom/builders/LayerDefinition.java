// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;
public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
	public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) { return new LayerDefinition(mesh, textureWidth, textureHeight); }
	/**
	 * Texture size is not passed to baking here, unlike Minecraft's bakeRoot.
	 */
	public net.minecraft.client.model.geom.ModelPart bakeRoot() { return this.mesh.bake(); }
}
