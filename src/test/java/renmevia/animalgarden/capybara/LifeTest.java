package renmevia.animalgarden.capybara;

import static org.junit.jupiter.api.Assertions.*;
import static renmevia.animalgarden.capybara.Game.*;

import renmevia.animalgarden.capybara.config.ModConfigs;
import renmevia.animalgarden.capybara.mob.ModMob;
import renmevia.animalgarden.capybara.setup.Registrations;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

// The server jobs, through the registered type and the level's ticks.
class LifeTest {
	@Test
	void spawnsWithRandomGenderAndVariantOnGrassUnderTheAreaCap() {
		ServerLevel level = world();
		var mobs = IntStream.range(0, 400).mapToObj(i -> Registrations.MOB.create(level)).toList();
		long males = mobs.stream().filter(mob -> mob.getGenderVariant() == 0).count();
		assertTrue(males > 140 && males < 260);
		assertArrayEquals(IntStream.range(0, 8).toArray(), mobs.stream().mapToInt(ModMob::getBodyVariant).distinct().sorted().toArray());
		level.setBlock(new BlockPos(9, 0, 9), Blocks.STONE.defaultBlockState(), 3);
		assertNull(SpawnPlacements.spawn(Registrations.MOB, level, new BlockPos(9, 1, 9)));
		ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning = 8;
		for (int i = 0; i < 3; i++) {
			assertNotNull(SpawnPlacements.spawn(Registrations.MOB, level, new BlockPos(i, 1, 0)));
		}
		assertNull(SpawnPlacements.spawn(Registrations.MOB, level, new BlockPos(5, 1, 5)));
		ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning = 0;
		tick(level, 1);
		assertEquals(3, level.entities.size());
		ModConfigs.isAlwaysPersistent = false;
		capybara(level, -1, 0, 0).tame(new Player(level));
		tick(level, 1);
		ModConfigs.isAlwaysPersistent = true;
		assertEquals(1, level.entities.size());
	}

	@Test
	void byDayItWalksIntoNearbyWaterAndSwimsWithoutDrowning() {
		ServerLevel level = world();
		level.setBlock(new BlockPos(5, 0, 0), Blocks.WATER.defaultBlockState(), 3);
		level.setBlock(new BlockPos(5, -1, 0), Blocks.DIRT.defaultBlockState(), 3);
		ModMob mob = capybara(level, -1, 0.5, 0.5);
		mob.setBehaviorType(6);
		tick(level, 100);
		assertEquals(new BlockPos(5, 0, 0), mob.targetBlockPos);
		mob.setBehaviorType(0);
		tick(level, 30);
		assertTrue(mob.isInWater() && mob.canBreatheUnderwater());
		level.skyDarken = 4;
		mob.setPos(0.5, 1, 0.5);
		tick(level, 200);
		assertNull(mob.targetBlockPos);
	}

	@Test
	void restsBesideAnotherCapybaraThenStandsUpAndHeals() {
		ServerLevel level = world();
		ModMob mob = capybara(level, -1, 0.5, 0.5);
		ModMob other = capybara(level, -1, 6.5, 0.5);
		other.setBehaviorType(6);
		ModConfigs.startToRestAfterXSec = 1000;
		tickUntil(level, () -> mob.getBehaviorType() == 4);
		assertTrue(mob.distanceToSqr(other) < 4 && events(level, mob, 13) == 1);
		tickUntil(level, () -> events(level, mob, 90) > 0);
		mob.setHealth(10);
		ModConfigs.startToRestAfterXSec = 0;
		ModConfigs.randomSleepInterval = 1;
		tick(level, 299);
		assertEquals(4, mob.getBehaviorType());
		assertEquals(13, mob.getHealth());
		assertEquals(1, events(level, mob, 89));
		assertEquals(2, level.sounds.stream().filter(s -> s.entity() == mob && s.sound() == Registrations.THREATENED.get()).count());
		tick(level, 2);
		ModConfigs.startToRestAfterXSec = 30;
		ModConfigs.randomSleepInterval = 500;
		assertEquals(1, events(level, mob, 5));
	}

	@Test
	void hurtCapybaraPanicsTheHerdWakesAndFemalesDefendBabies() {
		ServerLevel level = world();
		Player player = player(level, 0.5, 0.5);
		ModMob male = capybara(level, 0, 2.5, 0.5);
		ModMob female = capybara(level, 1, 4.5, 0.5);
		ModMob baby = capybara(level, -1, 0.5, 6.5);
		baby.setBehaviorType(4);
		assertFalse(male.hurtServer(level, new DamageSource("sweet_berry_bush", null), 5));
		male.hurtServer(level, new DamageSource("player", player), 5);
		assertTrue(female.isInPanicTick == 300 && baby.getBehaviorType() == 0 && events(level, baby, 5) == 1 && events(level, male, 91) == 1);
		tick(level, 100);
		assertTrue(male.getHealth() > 15 && male.distanceToSqr(player) > 9 && male.getTarget() == null);
		tick(level, 200);
		baby.setAge(-24000);
		baby.hurtServer(level, new DamageSource("player", player), 1);
		assertSame(player, female.getTarget());
		tick(level, 200);
		assertEquals(18, player.getHealth());
		assertNull(female.getTarget());
	}

	@Test
	void eatsMelonsFoodItemsAndGrass() {
		ServerLevel level = world();
		level.setBlock(new BlockPos(4, 1, 0), Blocks.MELON.defaultBlockState(), 3);
		ModMob mob = capybara(level, -1, 0.5, 0.5);
		tickUntil(level, () -> level.getBlockState(new BlockPos(4, 1, 0)).isAir());
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.PANDA_EAT) && events(level, mob, 10) > 0);
		ItemEntity stick = new ItemEntity(level, 2, 1, 2, item("stick"));
		ItemEntity slice = new ItemEntity(level, 3, 1, 3, item("melon_slice"));
		level.addFreshEntity(stick);
		level.addFreshEntity(slice);
		mob.setHealth(5);
		tickUntil(level, slice::isRemoved);
		assertTrue(mob.getHealth() >= 15 && !stick.isRemoved());
		mob.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED).setBaseValue(0);
		BlockPos feet = mob.blockPosition();
		level.setBlock(feet, Blocks.SHORT_GRASS.defaultBlockState(), 3);
		level.setBlock(feet.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		while (!level.getBlockState(feet.below()).is(Blocks.DIRT)) {
			level.tick();
			assertTrue(level.getBlockState(feet).isAir() || level.getBlockState(feet.below()).is(Blocks.GRASS_BLOCK));
		}
	}

	@Test
	void idleSoundsNeedANearbyPlayerAndComeSpacedOut() {
		ServerLevel level = world();
		ServerLevel quiet = world();
		player(level, 0.5, 0.5);
		ModMob mob = capybara(level, -1, 5.5, 0.5);
		mob.setBehaviorType(6);
		capybara(quiet, -1, 0.5, 0.5).setBehaviorType(6);
		int last = -300;
		for (int tick = 0; tick < 6000; tick++) {
			int sounds = level.sounds.size();
			level.tick();
			quiet.tick();
			if (level.sounds.size() > sounds) {
				assertTrue(tick - last >= 300);
				last = tick;
			}
		}
		assertTrue(last > 0 && quiet.sounds.isEmpty() && level.sounds.stream().allMatch(s -> s.volume() == 0.9F && s.sound() == Registrations.IDLE.get()));
		mob.hurtServer(level, new DamageSource("player", null), 1);
		assertEquals(Registrations.IDLE.get(), level.sounds.get(level.sounds.size() - 1).sound());
	}
}
