/*
 * Hooks the end of GunAttributeHandler.applyShooterAttributes to scale a shot's damage by the
 * shooter's attributeslib:arrow_damage value when the config flag allows it. The hook leaves the
 * profile unchanged and returns early if the flag is off, the attribute is not registered, the
 * shooter lacks it, or the value is 1.0. Debug logging is rate-limited through a static timestamp
 * shared by every call.
 */
package net.lanrevio.configurableprojectiles.mixin;

import io.redspace.irons_artifice.attribute.GunAttributeHandler;
import io.redspace.irons_artifice.data.ShotComponents;
import io.redspace.irons_artifice.data.ValueModifier;
import io.redspace.irons_artifice.gun.ShotProfile;

import net.lanrevio.configurableprojectiles.ConfigurableProjectiles;
import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GunAttributeHandler.class, remap = false)
public abstract class IronsArmsCompat {
    private static final ResourceLocation ARROW_DAMAGE_ID = new ResourceLocation("attributeslib", "arrow_damage");

    /**
     * Starts at 0 so the first debug message prints right away.
     */
    private static long lastDebugLogTime = 0L;

    private static final long DEBUG_LOG_INTERVAL = 5000L;

    /**
     * TAIL runs after the handler's own modifiers are applied, so this modifier is added on top of
     * them.
     */
    @Inject(method = "applyShooterAttributes", at = @At("TAIL"), remap = false)
    private static void attributelib$applyArrowDamage(LivingEntity shooter, ShotProfile profile, CallbackInfo ci) {
        if (!ModConfig.ARROW_DAMAGE_BUFFS_IRONS_GUNS.get()) {
            return;
        }

        Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(ARROW_DAMAGE_ID);
        if (attribute == null) {
            return;
        }

        AttributeInstance arrowDamage = shooter.m_21051_(attribute);
        if (arrowDamage == null) {
            return;
        }

        double multiplier = arrowDamage.m_22135_();
        if (multiplier == 1.0d) {
            return;
        }

        // Only the part above 1.0 is passed on: a value of 1.5 gives a bonus of 0.5, and 0.8 gives
        // -0.2.
        double bonus = multiplier - 1.0d;
        profile.modifyValue(ShotComponents.DAMAGE, new ValueModifier(bonus, ValueModifier.Operation.MULTIPLY_TOTAL));

        if (ModConfig.ENABLE_DEBUG.get()) {
            long currentTime = System.currentTimeMillis();
            // At most one message per 5000 ms; shots in between still get the modifier but log
            // nothing.
            if (currentTime - lastDebugLogTime >= DEBUG_LOG_INTERVAL) {
                lastDebugLogTime = currentTime;
                ConfigurableProjectiles.LOGGER.info("Successfully applied Iron's Guns arrow damage modifier. Modifier: " + bonus);
            }
        }
    }
}
