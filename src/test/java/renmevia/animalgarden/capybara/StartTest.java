package renmevia.animalgarden.capybara;

import static org.junit.jupiter.api.Assertions.*;
import static renmevia.animalgarden.capybara.Game.*;

import renmevia.animalgarden.capybara.config.ModConfigs;
import renmevia.animalgarden.capybara.mob.*;
import renmevia.animalgarden.capybara.setup.Registrations;

import java.nio.file.*;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attributes;

class StartTest {
	@Test
	void entryPointsRegisterTheCapybara() {
		assertEquals("animalgarden_capybara:mob", BuiltInRegistries.ENTITY_TYPE.getKey(Registrations.MOB).toString());
		ModMob mob = capybara(world(), -1, 0, 0);
		assertEquals(20, mob.getMaxHealth());
		assertEquals(10, mob.getAttributeValue(Attributes.ARMOR));
		assertEquals("animalgarden_capybara:threatened", BuiltInRegistries.SOUND_EVENT.getKey(Registrations.THREATENED.get()).toString());
		assertNotNull(BuiltInRegistries.SOUND_EVENT.getKey(Registrations.IDLE.get()));
		assertTrue(BiomeModifications.SPAWNS.stream().anyMatch(e -> e.type() == Registrations.MOB && e.selector().test("overworld")
				&& e.weight() == ModConfigs.WEIGHT && e.min() == ModConfigs.MIN && e.max() == ModConfigs.MAX));
		assertNotNull(EntityModelLayerRegistry.LAYERS.get(ModMobModel.LAYER_LOCATION));
		assertNotNull(EntityRendererRegistry.RENDERERS.get(Registrations.MOB));
	}

	@Test
	void configIsWrittenOnFirstStartAndReadAfterEdits() throws Exception {
		Path file = Path.of("config/animalgarden_capybaraconfig.properties");
		Files.deleteIfExists(file);
		ModConfigs.registerConfigs();
		String text = Files.readString(file);
		assertEquals(12, text.lines().filter(line -> line.contains("=")).count());
		assertTrue(text.contains("\nsound_volume=0.9\n"));
		Files.writeString(file, text.replace("volume=0.9", "volume=0.5").replace("persistent=true", "persistent=false").replace("max=2", "max=4").replace("min=1", "min=abc"));
		try {
			ModConfigs.registerConfigs();
			assertEquals(0.5F, ModConfigs.soundVolume);
			assertFalse(ModConfigs.isAlwaysPersistent);
			assertEquals(4, ModConfigs.MAX);
			assertEquals(1, ModConfigs.MIN);
		} finally {
			Files.delete(file);
			ModConfigs.registerConfigs();
		}
	}
}
