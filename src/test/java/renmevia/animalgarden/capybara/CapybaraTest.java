/*
 * JUnit checks of the capybara mob against a booted game: registration, the config file round
 * trip, spawning, movement, resting, fighting, eating, sounds, taming, breeding and client
 * rendering. Helpers create mobs, players and tick loops and read back the entity events, sounds,
 * blocks and particles the level records. Config values are static and shared, so tests that
 * change them set them back.
 */
package renmevia.animalgarden.capybara;

import static org.junit.jupiter.api.Assertions.*;

import renmevia.animalgarden.capybara.config.*;
import renmevia.animalgarden.capybara.mob.*;
import renmevia.animalgarden.capybara.setup.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.List;
import java.util.function.*;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.biome.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider.Context;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.Main;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

class CapybaraTest {
	static {
		// Boots once when the class loads; a failure becomes an IllegalStateException, so every
		// test fails at class initialization.
		try {
			Main.boot();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static ModMob capybara(Level level, int gender, double x, double z) {
		ModMob mob = Registrations.MOB.create(level);
		// Recreates the mob until the rolled gender matches; a negative gender accepts the first
		// mob.
		while (gender >= 0 && mob.getGenderVariant() != gender) {
			mob = Registrations.MOB.create(level);
		}
		mob.setPos(x, 1, z);
		level.addFreshEntity(mob);
		return mob;
	}

	static Player player(Level level, String item) {
		Player player = new Player(level);
		player.mainHandItem = new ItemStack(new Item(ResourceLocation.withDefaultNamespace(item)), 64);
		level.addFreshEntity(player);
		return player;
	}

	static void tick(Level level, int ticks) {
		tick(level, ticks, () -> false);
	}

	static void tick(Level level, int ticks, BooleanSupplier until) {
		// The until condition is checked before each tick, so a met condition ends the loop early;
		// ticks is the cap.
		for (int i = 0; i < ticks && !until.getAsBoolean(); i++) {
			level.tick();
		}
	}

	/**
	 * Counts the recorded events with this id for this one entity.
	 */
	static long events(Level level, Entity entity, int id) {
		return level.events.stream().filter(e -> e.entity() == entity && e.id() == id).count();
	}

	@Test
	void startRegistersTheCapybara() {
		var mob = capybara(Main.floor(), -1, 0, 0);
		assertTrue(mob.getMaxHealth() == 20 && mob.getAttributeValue(Attributes.ARMOR) == 10);
		assertTrue(BiomeModifications.SPAWNS.stream().anyMatch(e -> e.type() == Registrations.MOB && e.weight() == 25 && e.max() == 2));
		assertNotNull(EntityRendererRegistry.RENDERERS.get(Registrations.MOB));
	}

	@Test
	void configIsWrittenThenEditsAreRead() throws Exception {
		Path file = Path.of("config/animalgarden_capybaraconfig.properties");
		// Deleting the file first makes registerConfigs write defaults; 13 pieces after splitting
		// on '=' means twelve '=' signs in the text.
		Files.deleteIfExists(file);
		ModConfigs.registerConfigs();
		String text = Files.readString(file);
		assertEquals(13, text.split("=").length);
		// The valid volume edit is read back, but the unparsable min leaves MIN at 1.
		Files.writeString(file, text.replace("volume=0.9", "volume=0.5").replace("min=1", "min=abc"));
		ModConfigs.registerConfigs();
		assertTrue(ModConfigs.soundVolume == 0.5F && ModConfigs.MIN == 1);
		// Deleting the file and registering again restores defaults for later tests.
		Files.delete(file);
		ModConfigs.registerConfigs();
	}

	@Test
	void spawnGivesGenderAndVariantOnGrassUnderTheCap() {
		var level = Main.floor();
		var mobs = IntStream.range(0, 400).mapToObj(i -> Registrations.MOB.create(level)).toList();
		// About half of 400 mobs roll gender 0, within a tolerance of 60, and every body variant
		// from 0 to 7 appears.
		assertEquals(200, mobs.stream().filter(mob -> mob.getGenderVariant() == 0).count(), 60);
		assertArrayEquals(IntStream.range(0, 8).toArray(), mobs.stream().mapToInt(ModMob::getBodyVariant).distinct().sorted().toArray());
		level.setBlock(new BlockPos(15, 0, 15), Blocks.STONE.defaultBlockState(), 3);
		// With an 8-block check area, the first three spawns succeed and the fourth is refused;
		// stone at (15, 0, 15) refuses a spawn above it.
		ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning = 8;
		for (int i = 0; i < 4; i++) {
			assertEquals(i == 3, SpawnPlacements.spawn(Registrations.MOB, level, new BlockPos(i, 1, i)) == null);
		}
		assertNull(SpawnPlacements.spawn(Registrations.MOB, level, new BlockPos(15, 1, 15)));
		ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning = 0;
		level.tick();
		// kept must be 3. With persistence off, the next tick must leave only the tamed mob, as
		// removeWhenFarAway spares tamed animals.
		int kept = level.entities.size();
		ModConfigs.isAlwaysPersistent = false;
		capybara(level, -1, 0, 0).tame(new Player(level));
		level.tick();
		ModConfigs.isAlwaysPersistent = true;
		assertTrue(kept == 3 && level.entities.size() == 1);
	}

	@Test
	void byDayItWalksIntoNearbyWaterButNotAtNight() {
		var level = Main.floor();
		// Water, with dirt beneath it, lies five blocks east.
		level.setBlock(new BlockPos(5, 0, 0), Blocks.WATER.defaultBlockState(), 3);
		level.setBlock(new BlockPos(5, -1, 0), Blocks.DIRT.defaultBlockState(), 3);
		var mob = capybara(level, -1, 0.5, 0.5);
		mob.setBehaviorType(6);
		tick(level, 100);
		mob.setBehaviorType(0);
		// Wandering gets up to 30000 ticks to reach the water.
		tick(level, 30000, mob::isInWater);
		assertTrue(mob.isInWater() && mob.canBreatheUnderwater());
		// Darkening the sky makes it night; moved back to the start, the mob must pick no target
		// block.
		level.skyDarken = 4;
		mob.setPos(0.5, 1, 0.5);
		tick(level, 200);
		assertNull(mob.targetBlockPos);
	}

	@Test
	void liesDownBesideAnotherStandsUpAndHeals() {
		var level = Main.floor();
		var mob = capybara(level, -1, 0.5, 0.5);
		// The second capybara is kept in follow mode six blocks away.
		capybara(level, -1, 6.5, 0.5).setBehaviorType(6);
		ModConfigs.startToRestAfterXSec = 1000;
		// A long rest delay keeps the mob up while ticking until it emits event 90.
		tick(level, 30000, () -> events(level, mob, 90) > 0);
		mob.setHealth(10);
		ModConfigs.startToRestAfterXSec = 0;
		// A zero rest delay and an interval of 1 make the rest roll succeed on every eligible
		// tick.
		ModConfigs.randomSleepInterval = 1;
		tick(level, 300);
		// After 300 ticks: healed from 10 to 13, one lie-down (13), one event 89 and three sounds.
		assertTrue(mob.getHealth() == 13 && events(level, mob, 13) == 1 && events(level, mob, 89) == 1 && level.sounds.size() == 3);
		level.tick();
		ModConfigs.startToRestAfterXSec = 30;
		ModConfigs.randomSleepInterval = 500;
		// Exactly one stand-up event (5) is expected across the run.
		assertEquals(1, events(level, mob, 5));
	}

	@Test
	void hurtOnePanicsTheHerdWakesAndFemalesDefendBabies() {
		var level = Main.floor();
		var player = player(level, "stick");
		ModMob male = capybara(level, 0, 2.5, 0.5);
		ModMob female = capybara(level, 1, 4.5, 0.5);
		ModMob baby = capybara(level, -1, 0.5, 6.5);
		baby.setBehaviorType(4);
		// Sets male.unableToMoveTick to 300; the berry-bush damage is refused outright.
		male.unableToMoveTick = 300;
		assertFalse(male.hurtServer(level, new DamageSource("sweet_berry_bush", null), 5));
		male.hurtServer(level, new DamageSource("player", player), 5);
		// One player hit panics the female for 300 ticks, wakes the resting baby (event 5) and
		// gives the male event 91.
		assertTrue(female.isInPanicTick == 300 && events(level, baby, 5) == 1 && events(level, male, 91) == 1);
		tick(level, 300);
		// After 300 ticks, the male has regained health above 15 and stays more than 3 blocks from
		// the unharmed player, and has sent no event 89.
		assertTrue(male.getHealth() > 15 && male.distanceToSqr(player) > 9 && player.getHealth() == 20 && events(level, male, 89) == 0);
		female.setPos(baby.getX() + 2, 1, baby.getZ());
		// Age -1 makes it a baby. Hurting it turns the nearby female on the player, who must lose
		// 2 health before she drops the target within 200 ticks.
		baby.setAge(-1);
		baby.hurtServer(level, new DamageSource("player", player), 1);
		assertSame(player, female.getTarget());
		tick(level, 200);
		assertTrue(player.getHealth() == 18 && female.getTarget() == null);
	}

	@Test
	void eatsMelonsFoodItemsAndGrass() {
		var level = Main.floor();
		level.setBlock(new BlockPos(4, 1, 0), Blocks.MELON.defaultBlockState(), 3);
		var mob = capybara(level, -1, 0.5, 0.5);
		// Waits until the level holds 41 × 41 blocks, then expects a panda eating sound and event
		// 10.
		tick(level, 30000, () -> level.blocks.size() == 41 * 41);
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.PANDA_EAT) && events(level, mob, 10) > 0);
		// With speed 0 and health 5, the melon slice dropped beside it must be taken and heal it
		// to at least 15, while the stick stays.
		mob.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
		mob.setHealth(5);
		var stick = new ItemEntity(level, mob.getX() + 1, mob.getY(), mob.getZ(), player(level, "stick").mainHandItem);
		var slice = new ItemEntity(level, mob.getX() - 1, mob.getY(), mob.getZ(), player(level, "melon_slice").mainHandItem);
		level.addFreshEntity(stick);
		level.addFreshEntity(slice);
		tick(level, 30000, slice::isRemoved);
		assertTrue(mob.getHealth() >= 15 && !stick.isRemoved());
		BlockPos feet = mob.blockPosition();
		// Short grass on a grass block: the feet block is eaten first, and the loop ends once the
		// block below is no longer grass.
		level.setBlock(feet, Blocks.SHORT_GRASS.defaultBlockState(), 3);
		level.setBlock(feet.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		tick(level, 30000, () -> !level.getBlockState(feet.below()).is(Blocks.GRASS_BLOCK));
		assertTrue(level.getBlockState(feet).isAir() && events(level, mob, 10) > 2);
	}

	@Test
	void idleSoundsNeedANearbyPlayerAndComeSpacedOut() {
		var level = Main.floor();
		player(level, "stick");
		capybara(level, -1, 5.5, 0.5).setBehaviorType(6);
		int last = -300;
		// Each tick that adds a sound must come at least 300 ticks after the previous one, at
		// volume 0.9; last starts at -300, so a sound on tick 0 passes.
		for (int tick = 0; tick < 6000; tick++) {
			int sounds = level.sounds.size();
			level.tick();
			if (level.sounds.size() > sounds) {
				assertTrue(tick - last >= 300 && level.sounds.get(sounds).volume() == 0.9F);
				last = tick;
			}
		}
		assertTrue(last > 0);
	}

	@Test
	void ownerTamesAndCommandsItAndIsFollowedAndDefended() {
		var level = Main.floor();
		var owner = player(level, "melon_slice");
		var mob = capybara(level, -1, 2.5, 0.5);
		// Each click rolls the taming chance. A success must use one of the 64 slices, set health
		// to 40 and sit the mob (4).
		while (!mob.isTame()) {
			mob.mobInteract(owner);
		}
		assertTrue(owner.mainHandItem.getCount() == 63 && mob.getHealth() == 40 && mob.getBehaviorType() == 4);
		owner.mainHandItem = ItemStack.EMPTY;
		// A stranger's click leaves the mode at 4.
		mob.mobInteract(player(level, "stick"));
		// Owner clicks cycle 4 to 6 to 0 to 4 to 6, each sending a message; the fifth click, with
		// messages off, moves to 0 silently.
		for (int type : new int[] {4, 6, 0, 4}) {
			assertEquals(type, mob.getBehaviorType());
			mob.mobInteract(owner);
		}
		ModConfigs.enableBehaviorChatMessages = false;
		mob.mobInteract(owner);
		ModConfigs.enableBehaviorChatMessages = true;
		assertEquals(List.of("Following you", "Wandering", "Sitting", "Following you"), owner.messages);
		mob.setBehaviorType(6);
		// With the owner 40 blocks away, one tick must bring the following mob within 2 blocks.
		owner.setPos(40.5, 1, 0.5);
		level.tick();
		assertTrue(mob.distanceToSqr(owner) < 4);
		ModMob attacker = capybara(level, 0, 40.5, 8.5);
		attacker.setTarget(owner);
		tick(level, 100);
		// The attacking male ends up targeting the tamed mob, which is panicking.
		assertTrue(attacker.getTarget() == mob && mob.isInPanicTick > 0);
	}

	@Test
	void oppositeGendersBreedAndTheBabyFollows() {
		var level = Main.floor();
		var owner = player(level, "sugar_cane");
		ModMob male = capybara(level, 0, 0.5, 0.5);
		ModMob female = capybara(level, 1, 2.5, 0.5);
		while (!male.isTame() || !female.isTame()) {
			male.mobInteract(owner);
			female.mobInteract(owner);
		}
		// Two females cannot mate.
		assertFalse(female.canMate(capybara(level, 1, 0, 0)));
		level.tick();
		// Index 4 is the baby, added after the owner, the male, the female and the extra female.
		ModMob baby = (ModMob) level.entities.get(4);
		assertTrue(baby.isBaby() && baby.isOwnedBy(owner));
		baby.setPos(6.5, 1, 0.5);
		tick(level, 20);
		// After 20 ticks, it has moved back west of x = 6, toward its parents.
		assertTrue(baby.getX() < 6);
	}

	@Test
	void clientAnimatesTheModelAndTheRendererPicksTextureAndScale() {
		Level client = new Level(true);
		var mob = capybara(client, 0, 0.5, 0.5);
		// Event 13 and then 32 client ticks start the breathing and sleeping-loop animations.
		mob.handleEntityEvent((byte) 13);
		tick(client, 32);
		assertTrue(mob.breathing.isStarted() && mob.sleepingLoop.isStarted());
		// These ids, then water and movement for one tick, must start the listed animations, count
		// unableToMoveTick down to 299, raise swimWeight and add dolphin particles.
		for (byte id : new byte[] {5, 90, 89, 10, 88}) {
			mob.handleEntityEvent(id);
		}
		client.setBlock(mob.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
		mob.setDeltaMovement(0.3, 0, 0);
		client.tick();
		assertTrue(mob.fromSleepingToDefault.isStarted() && mob.standUp.isStarted() && mob.eat.isStarted() && mob.makeSound1.isStarted());
		assertTrue(mob.unableToMoveTick == 299 && mob.swimWeight > 0 && client.particles.contains("dolphin"));
		// Event 91 stops the stand-up animation.
		mob.handleEntityEvent((byte) 91);
		assertFalse(mob.standUp.isStarted());
		var renderer = (ModMobRenderer) EntityRendererRegistry.RENDERERS.get(Registrations.MOB).create(new Context());
		for (int i = 0; i < 100; i++) {
			ModMob other = capybara(client, -1, 0, 0);
			// Even i gives age -1, a baby, with head start tick -15 and walk update 1; odd i gives
			// an adult, with -75 and 31.
			other.setAge(i % 2 - 1);
			other.headLookLeft.start(i % 2 * -60 - 15);
			other.walkAnimation.update(i % 2 * 30 + 1);
			PoseStack pose = new PoseStack();
			int variant = other.getBodyVariant();
			// Variants 1 to 5 use their own texture and the rest use texture 0. Scale is 0.9 for
			// gender 0 and 1.1 otherwise, halved for babies, so a gender-0 baby gets 0.45.
			assertEquals("textures/entity/" + (variant > 0 && variant < 6 ? variant : 0) + ".png", renderer.render(other, 0, pose).path());
			assertEquals((other.getGenderVariant() == 0 ? 0.9F : 1.1F) * (other.isBaby() ? 0.5F : 1), pose.scale, 1e-6);
			ModMobModel model = (ModMobModel) renderer.getModel();
			// Gender 0 shows malePart. Babies turn the head 15 degrees and swing the left front
			// leg 1.5 degrees; adults, 0 and 14.4.
			assertEquals(other.getGenderVariant() == 0, model.malePart.visible);
			assertEquals(Math.toRadians(other.isBaby() ? 15 : 0), model.head.yRot, 1e-6);
			assertEquals(Math.toRadians(other.isBaby() ? 1.5 : 14.4), model.leftFrontLeg.xRot, 1e-3);
		}
	}
}
