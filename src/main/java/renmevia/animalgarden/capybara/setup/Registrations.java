/*
 * Holds the mod id and the mob's registry objects. Sound events and the entity type register in
 * static initialisers when the class is first used, while register() adds default attributes, an
 * Overworld creature spawn and a crowding check on placement.
 */
package renmevia.animalgarden.capybara.setup;

import renmevia.animalgarden.capybara.config.ModConfigs;
import renmevia.animalgarden.capybara.mob.ModMob;
import renmevia.libs.helper.RegisterFunctions;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.biome.v1.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public class Registrations {
	public static final String MODID = "animalgarden_capybara";

	public static final TagKey<Block> EDIBLE_BLOCKS = new TagKey<>("block", id("edible_blocks"));
	/**
	 * Same id that MobFunctions.isFood builds from the mob type's namespace, since MOB is
	 * registered under MODID.
	 */
	public static final TagKey<Item> TAME_FOOD_ITEMS = new TagKey<>("item", id("tame_food_items"));
	public static final TagKey<DamageType> IMMUNITY = new TagKey<>("damage_type", id("immunity"));

	public static final Supplier<SoundEvent> IDLE = RegisterFunctions.registerSound(MODID, "idle"),
			THREATENED = RegisterFunctions.registerSound(MODID, "threatened");

	/**
	 * Hitbox is 0.9 wide and 0.9 tall.
	 */
	public static final EntityType<ModMob> MOB = Registry.register(BuiltInRegistries.ENTITY_TYPE, id("mob"),
			new EntityType<ModMob>(ModMob::new, 0.9F, 0.9F));

	public static void register() {
		FabricDefaultAttributeRegistry.register(MOB, ModMob.createAttributes());
		BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), MobCategory.CREATURE, MOB, ModConfigs.WEIGHT, ModConfigs.MIN, ModConfigs.MAX);
		// Placement passes only while fewer than the configured maximum of ModMobs lie in the
		// spawn block's unit box, grown by the configured size on every side; with size 8 and
		// maximum 3, three mobs already in that box block the spawn.
		SpawnPlacements.register(MOB, (level, pos) -> level.getEntitiesOfClass(ModMob.class,
				new AABB(pos).inflate(ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning)).size() < ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning);
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}
}
