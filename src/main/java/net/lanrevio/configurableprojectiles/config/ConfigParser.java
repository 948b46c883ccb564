/*
 * Turns config entries of the form "namespace:path=damage" into a map from item to integer damage,
 * silently dropping any entry that is malformed or names no registered item.
 */
package net.lanrevio.configurableprojectiles.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ConfigParser {

    public static Map<Item, Integer> parseDamageValues(List<? extends String> entries) {
        Map<Item, Integer> map = new HashMap<>();

        for (String entry : entries) {
            // A limit of 2 splits at the first "=" only, e.g. "minecraft:bow=5" gives
            // ["minecraft:bow", "5"]; an entry with no "=" yields one part and is skipped.
            String[] split = entry.split("=", 2);
            if (split.length != 2) continue;

            try {
                ResourceLocation id = ResourceLocation.parse(split[0]);
                Item item = BuiltInRegistries.f_257033_.m_7745_(id);
                // Unknown ids resolve to the registry default, so the id must map back to itself
                if (item == null || !id.equals(BuiltInRegistries.f_257033_.m_7981_(item))) continue;

                // A non-integer value throws NumberFormatException, which the catch below swallows
                // so the entry is skipped; a repeated item keeps the last value.
                int damage = Integer.parseInt(split[1]);
                map.put(item, damage);
            } catch (Exception ignored) {}
        }

        return map;
    }
}
