/*
 * Holds the capybara's tunable settings as mutable static fields, each paired with a _DEFAULT
 * constant. registerConfigs fills a ModConfigProvider with every key, its default and a type tag,
 * requests a SimpleConfig named animalgarden_capybaraconfig through that provider, and then copies
 * each stored value into its live field. Until registerConfigs runs, the live fields hold their
 * defaults, so any code that reads them earlier sees those values.
 */
package renmevia.animalgarden.capybara.config;

import renmevia.libs.config.ModConfigProvider;
import renmevia.libs.config.SimpleConfig;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
    /**
     * Stays null until registerConfigs assigns it. assignConfigs dereferences it, so assignConfigs
     * must not run before that assignment.
     */
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;
    /**
     * The _DEFAULT constants seed both the live fields below and the default registered for each
     * key. Changing one here changes the starting value and the registered default together.
     */
    public static boolean isAlwaysPersistent_DEFAULT = true;
    public static int checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT = 0;
    public static int maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT = 3;
    public static int WEIGHT_DEFAULT = 25;
    public static int MIN_DEFAULT = 1;
    public static int MAX_DEFAULT = 2;
    public static float soundVolume_DEFAULT = 0.9f;
    public static int playSoundDistance_DEFAULT = 20;
    public static int idleSoundMinInterval_DEFAULT = 15;
    public static boolean enableBehaviorChatMessages_DEFAULT = true;
    public static int randomSleepInterval_DEFAULT = 500;
    public static int startToRestAfterXSec_DEFAULT = 30;

    /**
     * Each live value starts equal to its default, and only assignConfigs overwrites it.
     */
    public static boolean isAlwaysPersistent = isAlwaysPersistent_DEFAULT;
    public static int maxMobOfSameTypeAroundAreaWhenSpawning = maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT;
    public static int checkAreaSizeForMobsOfSameTypeWhenSpawning = checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT;
    public static int WEIGHT = WEIGHT_DEFAULT;
    public static int MIN = MIN_DEFAULT;
    public static int MAX = MAX_DEFAULT;

    public static float soundVolume = soundVolume_DEFAULT;
    public static int playSoundDistance = playSoundDistance_DEFAULT;
    public static int idleSoundMinInterval = idleSoundMinInterval_DEFAULT;
    public static boolean enableBehaviorChatMessages = enableBehaviorChatMessages_DEFAULT;
    public static int randomSleepInterval = randomSleepInterval_DEFAULT;
    public static int startToRestAfterXSec = startToRestAfterXSec_DEFAULT;

    /**
     * The order matters: createConfigs must fill the provider before request() receives it.
     * assignConfigs reads CONFIG, which stays null until the request returns, so swapping these
     * calls throws a NullPointerException.
     */
    public static void registerConfigs() {
        configs = new ModConfigProvider();
        createConfigs();

        CONFIG = SimpleConfig.of("animalgarden_capybaraconfig").provider(configs).request();

        assignConfigs();
    }

    /**
     * Each key is registered with its default and a type tag that matches the Java type of that
     * default (int, boolean or float). assignConfigs reads the same key strings back, so both key
     * lists must stay identical, spelling included.
     */
    private static void createConfigs() {
        configs.addKeyValuePair(new Pair<>("weight", WEIGHT_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("min", MIN_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("max", MAX_DEFAULT), "int");

        configs.addKeyValuePair(new Pair<>("is_always_persistent", isAlwaysPersistent_DEFAULT), "boolean");

        configs.addKeyValuePair(new Pair<>("check_area_size_for_mobs_of_same_type_when_spawning", checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("max_mob_number_of_same_type_around_area_when_spawning", maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT), "int");

        configs.addKeyValuePair(new Pair<>("sound_volume", soundVolume_DEFAULT), "float");
        configs.addKeyValuePair(new Pair<>("play_sound_distance", playSoundDistance_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("idle_sound_minimum_interval", idleSoundMinInterval_DEFAULT), "int");

        configs.addKeyValuePair(new Pair<>("enable_behavior_chat_messages", enableBehaviorChatMessages_DEFAULT), "boolean");
        configs.addKeyValuePair(new Pair<>("start_to_rest_after_x_sec", startToRestAfterXSec_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("random_sleep_interval", randomSleepInterval_DEFAULT), "int");
    }

    /**
     * Reads every key back and passes the matching _DEFAULT constant as the fallback argument.
     * This way the fallback and the registered default are always the same value.
     */
    private static void assignConfigs() {
        WEIGHT = CONFIG.getOrDefault("weight", WEIGHT_DEFAULT);
        MIN = CONFIG.getOrDefault("min", MIN_DEFAULT);
        MAX = CONFIG.getOrDefault("max", MAX_DEFAULT);

        isAlwaysPersistent = CONFIG.getOrDefault("is_always_persistent", isAlwaysPersistent_DEFAULT);
        checkAreaSizeForMobsOfSameTypeWhenSpawning = CONFIG.getOrDefault("check_area_size_for_mobs_of_same_type_when_spawning", checkAreaSizeForMobsOfSameTypeWhenSpawning_DEFAULT);
        maxMobOfSameTypeAroundAreaWhenSpawning = CONFIG.getOrDefault("max_mob_number_of_same_type_around_area_when_spawning", maxMobOfSameTypeAroundAreaWhenSpawning_DEFAULT);

        soundVolume = CONFIG.getOrDefault("sound_volume", soundVolume_DEFAULT);
        playSoundDistance = CONFIG.getOrDefault("play_sound_distance", playSoundDistance_DEFAULT);
        idleSoundMinInterval = CONFIG.getOrDefault("idle_sound_minimum_interval", idleSoundMinInterval_DEFAULT);

        enableBehaviorChatMessages = CONFIG.getOrDefault("enable_behavior_chat_messages", enableBehaviorChatMessages_DEFAULT);
        startToRestAfterXSec = CONFIG.getOrDefault("start_to_rest_after_x_sec", startToRestAfterXSec_DEFAULT);
        randomSleepInterval = CONFIG.getOrDefault("random_sleep_interval", randomSleepInterval_DEFAULT);

        // The count comes from the provider's list, not from the assignments above. It changes
        // only when createConfigs registers more or fewer keys.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
