/*
 * Client entry point: binds the mob's model layer to its geometry builder and the mob type to its
 * renderer factory.
 */
package renmevia.animalgarden.capybara;

import renmevia.animalgarden.capybara.mob.ModMobModel;
import renmevia.animalgarden.capybara.mob.ModMobRenderer;
import renmevia.animalgarden.capybara.setup.Registrations;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class CapybaraModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		EntityModelLayerRegistry.registerModelLayer(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
		// Reading Registrations.MOB initialises the Registrations class if it has not been yet, so
		// the type is registered before use.
		EntityRendererRegistry.register(Registrations.MOB, ModMobRenderer::new);
	}
}
