// Stand-in for Minecraft.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
/**
 * The state type is unbounded here, whereas Minecraft requires an entity render state.
 */
public abstract class EntityModel<S> {
	private final ModelPart root;
	protected EntityModel(ModelPart root) { this.root = root; }
	public ModelPart root() { return this.root; }
	public void setupAnim(S state) {}
}
