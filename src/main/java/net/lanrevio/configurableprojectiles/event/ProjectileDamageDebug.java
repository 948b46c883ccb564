/*
 * When the debug config flag is on, logs the damage type id, direct and causing entities, and the
 * amount for every hurt event. It listens at default priority, so the logged amount already
 * includes changes from higher-priority listeners such as ProjectileDamage.
 */
package net.lanrevio.configurableprojectiles.event;

import net.lanrevio.configurableprojectiles.ConfigurableProjectiles;
import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "configurableprojectiles")
public class ProjectileDamageDebug {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!ModConfig.ENABLE_DEBUG.get()) return;

        DamageSource source = event.getSource();
        ConfigurableProjectiles.LOGGER.info(
                "DamageType={}, Direct={}, Causing={}, Damage={}",
                source.m_269150_().m_203543_().map(k -> k.m_135782_()).orElse(null),
                source.m_7640_(),
                source.m_7639_(),
                event.getAmount()
        );
    }
}
