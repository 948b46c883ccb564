/*
 * Sets the mod up when Forge loads it: the constructor registers the mod's attributes and its
 * common config, then subscribes this instance to the mod event bus. Each config load or reload
 * runs ModConfig.bake. Attribute modification adds the ranged damage attribute to every living
 * entity type.
 */
package net.lanrevio.configurableprojectiles;

import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.lanrevio.configurableprojectiles.registry.ModAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ConfigurableProjectiles.MODID)
public class ConfigurableProjectiles {
    public static final String MODID = "configurableprojectiles";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public ConfigurableProjectiles() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModAttributes.ATTRIBUTES.register(modEventBus);
        // Forge's ModConfig is spelled out in full because the mod's own ModConfig class is
        // imported under that simple name.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        // Without this, none of the @SubscribeEvent methods below would receive mod-bus events, so
        // nothing would bake and no entity would get the attribute.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void onConfigLoad(ModConfigEvent.Loading event) {
        ModConfig.bake();
    }

    @SubscribeEvent
    public void onConfigReload(ModConfigEvent.Reloading event) {
        // Baking again on reload is what lets a rewritten config file change the values without
        // restarting.
        ModConfig.bake();
    }

    /**
     * ProjectileSnapshot reads the ranged damage attribute from any shooter, so every living
     * entity type gets it.
     */
    @SubscribeEvent
    public void onAttributeModification(EntityAttributeModificationEvent event) {
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            event.add(type, ModAttributes.RANGED_DAMAGE.get());
        }
    }
}
