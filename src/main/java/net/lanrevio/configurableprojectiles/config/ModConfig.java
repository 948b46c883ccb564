/*
 * Declares a Forge config spec holding a list of item damage entries and two boolean flags, all
 * built once in the static initializer. bake() must run after the config values are loaded to
 * rebuild RANGED_DAMAGE_MAP from the list, which stays empty until then.
 */
package net.lanrevio.configurableprojectiles.config;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ModConfig {
    /**
     * Starts as an empty immutable map so lookups before bake() find nothing, and bake() swaps in
     * a new map rather than editing this one.
     */
    public static Map<Item, Integer> RANGED_DAMAGE_MAP = Map.of();

    public static final ForgeConfigSpec SPEC;
    public static final ConfigValue<List<? extends String>> RANGED_DAMAGE_VALUES;
    public static final ConfigValue<Boolean> ENABLE_DEBUG;

    public static final ConfigValue<Boolean> ARROW_DAMAGE_BUFFS_IRONS_GUNS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Empty lists are accepted and each element only has to be a String; the modid:item=value
        // format is left to ConfigParser when bake() runs.
        RANGED_DAMAGE_VALUES = builder
                .comment("Base ranged damage of held items. Format: modid:item=value")
                .defineListAllowEmpty("rangedDamageValues",
                        List.of("minecraft:bow=6"),
                        obj -> obj instanceof String);

        ENABLE_DEBUG = builder
                .comment("Whether to enable debug prints to the console")
                .define("debugMode", false);

        ARROW_DAMAGE_BUFFS_IRONS_GUNS = builder
                .comment("Whether Attributelib's arrow damage attribute should also affect Iron's arms weapons.")
                .define("arrowDamage_irons", true);

        // Must come after every define call, because SPEC only holds the entries defined before
        // build().
        SPEC = builder.build();
    }

    // Parses the configured damage values into the item damage map
    public static void bake() {
        RANGED_DAMAGE_MAP = ConfigParser.parseDamageValues(RANGED_DAMAGE_VALUES.get());
    }
}
