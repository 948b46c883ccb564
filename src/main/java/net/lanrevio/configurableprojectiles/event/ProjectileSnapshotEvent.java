/*
 * Captures the shooter's stats when a projectile joins a level so that ProjectileDamage can
 * compute damage at impact. Each entity is first offered to RelicsCompat when that mod is loaded.
 * Arrows whose owner is a LivingEntity then get a snapshot. For ordinary arrows it is merged into
 * the arrow's persistent data. For alexscaves dark arrows it is stored per shooter UUID together
 * with a perfect-shot flag.
 */
package net.lanrevio.configurableprojectiles.event;

import java.lang.reflect.Method;

import net.lanrevio.configurableprojectiles.compat.RelicsCompat;
import net.lanrevio.configurableprojectiles.util.ProjectileSnapshot;
import net.lanrevio.configurableprojectiles.util.ProjectileSnapshotStorage;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "configurableprojectiles")
public class ProjectileSnapshotEvent {

    @SubscribeEvent
    public static void onProjectileSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (ModList.get().isLoaded("relics")) {
            RelicsCompat.handleEntitySpawn(event.getEntity());
        }
        if (!(event.getEntity() instanceof AbstractArrow projectile)) return;

        if (!(projectile.m_19749_() instanceof LivingEntity shooter)) return;

        ResourceLocation projectileTypeId = BuiltInRegistries.f_256780_.m_7981_(projectile.m_6095_());
        if (projectileTypeId != null && projectileTypeId.toString().equals("alexscaves:dark_arrow")) {
            // Queued through the executor from m_7654_, so the snapshot and perfect-shot flag are
            // read when the task runs rather than during the join event.
            projectile.m_9236_().m_7654_().execute(() -> {
                CompoundTag tag = ProjectileSnapshot.createSnapshot(shooter, false);
                tag.m_128379_("ConfigP_PerfectShot", getPerfectShot(projectile));
                ProjectileSnapshotStorage.storeDarkArrowSnapshot(shooter.m_20148_(), tag);
            });
            return;
        }

        CompoundTag snapshot = projectile.getPersistentData();
        // An arrow that already carries a snapshot keeps its first one when it joins a level
        // again.
        if (snapshot.m_128441_("ConfigP_RangedDamage")) return;

        // Merges the snapshot keys into the existing persistent data, leaving unrelated keys in
        // place.
        snapshot.m_128391_(ProjectileSnapshot.createSnapshot(shooter, false));
    }

    private static boolean getPerfectShot(AbstractArrow arrow) {
        try {
            // Looks up a public no-argument isPerfectShot; a missing method, a failed call or a
            // non-Boolean result all count as false.
            Method isPerfectShot = arrow.getClass().getMethod("isPerfectShot");
            Object result = isPerfectShot.invoke(arrow);
            if (!(result instanceof Boolean b)) return false;
            return b;
        } catch (Exception ignored) {
            return false;
        }
    }
}
