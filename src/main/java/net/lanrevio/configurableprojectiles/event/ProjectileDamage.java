/*
 * Replaces the hurt amount for arrow and trident hits with a value computed from stat snapshots.
 * Snapshots normally come from the projectile's persistent data, but two special cases use
 * ProjectileSnapshotStorage. The alexscaves dark_arrow damage type uses the snapshot stored for
 * the attacking player. Arrow-rain arrows use the owner's arrow-rain snapshot when one is stored.
 * At HIGHEST priority, the amount is replaced before lower-priority listeners see it.
 */
package net.lanrevio.configurableprojectiles.event;

import net.lanrevio.configurableprojectiles.util.ProjectileSnapshotStorage;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "configurableprojectiles")
public class ProjectileDamage {

    private static boolean isAquaticMob(LivingEntity e) {
        return e instanceof WaterAnimal;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {

        if (event.getEntity().m_21275_(event.getSource())) return;

        ResourceLocation damageType = event.getSource().m_269150_()
                .m_203543_().map(k -> k.m_135782_()).orElse(null);

        if (ResourceLocation.fromNamespaceAndPath("alexscaves", "dark_arrow").equals(damageType)) {
            if (!(event.getSource().m_7639_() instanceof Player player)) return;

            CompoundTag snapshot = ProjectileSnapshotStorage.getDarkArrowSnapshot(player.m_20148_());
            if (snapshot == null) return;

            float damage = snapshot.m_128457_("ConfigP_RangedDamage");
            // Volley shots deal two thirds, perfect shots double, and the arrow damage value
            // scales last, e.g. 9 with volley and perfect shot gives 9 × 0.667 × 2 = 12.
            if (snapshot.m_128451_("ConfigP_PreciseVolley") > 0) damage *= 0.66666666f;
            if (snapshot.m_128471_("ConfigP_PerfectShot")) damage *= 2.0f;
            if (snapshot.m_128441_("ConfigP_ArrowDamage")) damage *= (float) snapshot.m_128459_("ConfigP_ArrowDamage");
            event.setAmount(damage);
            return;
        }

        if (!(event.getSource().m_7640_() instanceof AbstractArrow projectile)) return;

        CompoundTag snapshot = projectile.getPersistentData();

        // The stored arrow-rain snapshot is used only when the owner is a Player and one exists;
        // otherwise the arrow's own data stays the source.
        if (snapshot.m_128471_("relics_arrow_rain") &&
                projectile.m_19749_() instanceof Player player) {
            CompoundTag arrowRainSnapshot = ProjectileSnapshotStorage.getArrowRainSnapshot(player.m_20148_());
            if (arrowRainSnapshot != null) {
                snapshot = arrowRainSnapshot;
            }
        }

        float base = snapshot.m_128457_("ConfigP_RangedDamage");
        int powerLevel = snapshot.m_128451_("ConfigP_Power");
        int impaling = snapshot.m_128451_("ConfigP_Impaling");

        float finalDamage;

        if (projectile instanceof ThrownTrident) {
            finalDamage = base;
            if (impaling > 0 && isAquaticMob(event.getEntity())) finalDamage += impaling * 2.5f;
        } else {
            finalDamage = base;
            if (projectile.m_19749_() instanceof Player) {
                double speed = projectile.m_20184_().m_82553_();
                // Player-shot arrows scale linearly with speed up to 2.5, e.g. speed 1.25 halves
                // the base; faster arrows are capped at full damage.
                double velocityMultiplier = Math.min(speed / 2.5, 1.0);
                finalDamage *= velocityMultiplier;
            }

            ResourceLocation entityID = ForgeRegistries.ENTITY_TYPES.getKey(projectile.m_6095_());
            // Arrows whose entity type id is "apotheosis:obsidian_arrow" get a 20% boost.
            if (entityID != null && "apotheosis:obsidian_arrow".equals(entityID.toString())) finalDamage *= 1.2f;
            if (snapshot.m_128441_("ConfigP_LeapMultiplier"))
                finalDamage *= 1 + snapshot.m_128459_("ConfigP_LeapMultiplier");

            double velocityAttribute = 1.0;
            if (snapshot.m_128441_("ConfigP_ArrowVelocity"))
                velocityAttribute = snapshot.m_128459_("ConfigP_ArrowVelocity");
            finalDamage *= velocityAttribute;

            // Power adds 0.5 per level after speed, leap and velocity scaling, but the arrow
            // damage factor below still scales it: base 6, speed 2.5, Power 2, arrow damage 1.5
            // gives (6 + 1) × 1.5 = 10.5.
            finalDamage += (powerLevel * 0.5f);
        }

        double arrowDamageAttribute = 1.0;
        if (snapshot.m_128441_("ConfigP_ArrowDamage"))
            arrowDamageAttribute = snapshot.m_128459_("ConfigP_ArrowDamage");
        finalDamage *= arrowDamageAttribute;

        // Checks the arrow's own data, not the swapped snapshot, and floors arrow-rain hits at 1
        // damage.
        if (projectile.getPersistentData().m_128471_("relics_arrow_rain"))
            finalDamage = Math.max(finalDamage, 1.0f);

        event.setAmount(finalDamage);
    }
}
