/*
 * Common entry point: runs ModConfigs.registerConfigs, then Registrations.register, whose spawn
 * setup reads ModConfigs values.
 */
package renmevia.animalgarden.capybara;

import renmevia.animalgarden.capybara.config.ModConfigs;
import renmevia.animalgarden.capybara.setup.Registrations;

import net.fabricmc.api.ModInitializer;

public class CapybaraMod implements ModInitializer {
	@Override
	public void onInitialize() {
		ModConfigs.registerConfigs();
		Registrations.register();
	}
}
