/*
 * Links to the optional Relics mod without depending on it at compile time, using a class-name
 * match and reflection. handleEntitySpawn is called from the join-level handler only when Relics
 * is loaded. It records a shooter snapshot keyed by UUID whenever an arrow-rain entity appears,
 * and ProjectileDamage reads that snapshot back on impact. getLeapMultiplier finds the equipped
 * arrow quiver curio and reads the multiplier of its "leap" ability. It returns 0.0 whenever a
 * step is missing, refused or throws.
 */
package net.lanrevio.configurableprojectiles.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.lanrevio.configurableprojectiles.ConfigurableProjectiles;
import net.lanrevio.configurableprojectiles.util.ProjectileSnapshot;
import net.lanrevio.configurableprojectiles.util.ProjectileSnapshotStorage;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

public class RelicsCompat {

    private static final Logger LOGGER = ConfigurableProjectiles.LOGGER;
    private static final String ARROW_RAIN_CLASS = "it.hurts.sskirillss.relics.entities.ArrowRainEntity";

    public static void handleEntitySpawn(Object entity) {
        // Compares the exact runtime class name, so subclasses of the arrow rain entity do not
        // match, and no Relics class has to be loaded for the check.
        if (!entity.getClass().getName().equals(ARROW_RAIN_CLASS)) return;
        if (((Entity) entity).m_9236_().m_5776_()) return;
        if (!(entity instanceof ThrowableProjectile projectile)) return;

        if (!(projectile.m_19749_() instanceof LivingEntity shooter)) return;

        // Keyed by the shooter's UUID so ProjectileDamage can find it from an arrow's owner; the
        // second createSnapshot argument is true here, unlike the false used for ordinary arrows.
        ProjectileSnapshotStorage.storeArrowRainSnapshot(shooter.m_20148_(),
                ProjectileSnapshot.createSnapshot(shooter, true));
    }

    public static double getLeapMultiplier(LivingEntity shooter) {
        try {
            Class<?> entityUtils = Class.forName("it.hurts.sskirillss.relics.utils.EntityUtils");
            Class<?> itemRegistry = Class.forName("it.hurts.sskirillss.relics.init.ItemRegistry");

            Field arrowQuiverField = itemRegistry.getDeclaredField("ARROW_QUIVER");
            arrowQuiverField.setAccessible(true);
            Object registryObject = arrowQuiverField.get(null);
            // ARROW_QUIVER holds a wrapper object; its get() is invoked reflectively to reach the
            // actual item instance that findEquippedCurio expects.
            Object arrowQuiverItem = registryObject.getClass().getMethod("get").invoke(registryObject);

            Method findEquippedCurio = null;
            // Scans by name and parameter compatibility because the exact declared parameter types
            // are not known here; the first overload that accepts (shooter, quiver item) is used.
            for (Method method : entityUtils.getDeclaredMethods()) {
                if (method.getName().equals("findEquippedCurio")) {
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length == 2 && params[0].isAssignableFrom(shooter.getClass())
                            && params[1].isAssignableFrom(arrowQuiverItem.getClass())) {
                        findEquippedCurio = method;
                        break;
                    }
                }
            }
            if (findEquippedCurio == null) {
                LOGGER.warn("[ConfigurableProjectiles] Could not locate findEquippedCurio");
                return 0.0;
            }
            findEquippedCurio.setAccessible(true);
            // Invoked with a null receiver, so the matched method must be static; otherwise the
            // exception lands in the generic catch and 0.0 is returned.
            ItemStack stack = (ItemStack) findEquippedCurio.invoke(null, shooter, arrowQuiverItem);
            if (stack == null || stack.m_41619_()) return 0.0;

            // Without a "leap" key in the stack's tag the ability is treated as absent, before any
            // reflective call on the relic.
            if (!stack.m_41784_().m_128441_("leap")) return 0.0;

            Object relic = stack.m_41720_();

            Method canUseAbility = relic.getClass().getMethod("canUseAbility", ItemStack.class, String.class);
            boolean canUse = (boolean) canUseAbility.invoke(relic, stack, "leap");
            if (!canUse) return 0.0;

            Method getAbilityValue = relic.getClass()
                    .getMethod("getAbilityValue", ItemStack.class, String.class, String.class);
            Object value = getAbilityValue.invoke(relic, stack, "leap", "multiplier");

            // Any Number result is accepted; a non-Number raises ClassCastException, which is
            // logged as an error below and yields 0.0.
            return ((Number) value).doubleValue();

        } catch (ClassNotFoundException e) {
            LOGGER.debug("[ConfigurableProjectiles] Relics not installed");
        } catch (Exception e) {
            LOGGER.error("[ConfigurableProjectiles] Failed getting leap multiplier", e);
        }
        return 0.0;
    }
}
