// Stand-in for Minecraft.
package net.minecraft.client.model.geom;
import java.util.Map;
public class ModelPart {
	public final Map<String, ModelPart> children;
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final PartPose pose;
	public ModelPart(PartPose pose, Map<String, ModelPart> children) { this.pose = pose; this.children = children; this.resetPose(); }
	/**
	 * Missing names give null here; Minecraft's getChild throws.
	 */
	public ModelPart getChild(String name) { return this.children.get(name); }
	public void resetPose() {
		this.x = this.pose.x(); this.y = this.pose.y(); this.z = this.pose.z();
		this.xRot = this.pose.xRot(); this.yRot = this.pose.yRot(); this.zRot = this.pose.zRot();
	}
}
