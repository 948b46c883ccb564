/*
 * Keeps per-player NBT snapshots in two static maps keyed by player UUID, one for arrow rain and
 * one for Dark Arrow, so stats captured at one moment can be read back later. Storing again for
 * the same player replaces the earlier snapshot.
 */
package net.lanrevio.configurableprojectiles.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;

public class ProjectileSnapshotStorage {

    // Thread-safe map for arrow rain snapshots
    private static final Map<UUID, CompoundTag> ARROW_RAIN_SNAPSHOTS = new ConcurrentHashMap<>();

    public static void storeArrowRainSnapshot(UUID player, CompoundTag snapshot) {
        // Neither player nor snapshot may be null, since ConcurrentHashMap rejects null keys and
        // values.
        ARROW_RAIN_SNAPSHOTS.put(player, snapshot);
    }

    public static CompoundTag getArrowRainSnapshot(UUID player) {
        // Returns null when no snapshot is stored for this player, so callers must check before
        // reading tags.
        return ARROW_RAIN_SNAPSHOTS.get(player);
    }
    
    // Simple map for Dark Arrow snapshots
    private static final Map<UUID, CompoundTag> DARK_ARROW_SNAPSHOTS = new HashMap<>();

    public static void storeDarkArrowSnapshot(UUID player, CompoundTag snapshot) {
        DARK_ARROW_SNAPSHOTS.put(player, snapshot);
    }

    public static CompoundTag getDarkArrowSnapshot(UUID player) {
        // Also returns null when nothing is stored for this player.
        return DARK_ARROW_SNAPSHOTS.get(player);
    }

    public static void removeArrowRainSnapshot(UUID player) {
        // Removing a UUID that has no entry does nothing.
        ARROW_RAIN_SNAPSHOTS.remove(player);
    }
}
