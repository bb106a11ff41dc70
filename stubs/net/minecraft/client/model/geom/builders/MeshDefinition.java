// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;
public class MeshDefinition extends PartDefinition {
	public MeshDefinition() { super(net.minecraft.client.model.geom.PartPose.offset(0, 0, 0)); }
}
