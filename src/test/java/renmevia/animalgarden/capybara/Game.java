package renmevia.animalgarden.capybara;

import static org.junit.jupiter.api.Assertions.assertTrue;

import renmevia.animalgarden.capybara.mob.ModMob;
import renmevia.animalgarden.capybara.setup.Registrations;

import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

// Starts the mod and builds grass worlds as the launcher does.
class Game {
	static {
		try {
			Main.boot();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static ServerLevel world() {
		return Main.floor();
	}

	static ModMob capybara(Level level, int gender, double x, double z) {
		ModMob mob = Registrations.MOB.create(level);
		while (gender >= 0 && mob.getGenderVariant() != gender) {
			mob = Registrations.MOB.create(level);
		}
		mob.setPos(x, 1, z);
		level.addFreshEntity(mob);
		return mob;
	}

	static Player player(Level level, double x, double z) {
		Player player = new Player(level);
		player.setPos(x, 1, z);
		level.addFreshEntity(player);
		return player;
	}

	static ItemStack item(String name) {
		return new ItemStack(new Item(ResourceLocation.withDefaultNamespace(name)), 64);
	}

	static void use(ModMob mob, Player player) {
		mob.mobInteract(player, InteractionHand.MAIN_HAND);
	}

	static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	static void tickUntil(Level level, BooleanSupplier done) {
		for (int i = 0; i < 30000 && !done.getAsBoolean(); i++) {
			level.tick();
		}
		assertTrue(done.getAsBoolean());
	}

	static long events(Level level, Object entity, int id) {
		return level.events.stream().filter(e -> e.entity() == entity && e.id() == id).count();
	}
}
