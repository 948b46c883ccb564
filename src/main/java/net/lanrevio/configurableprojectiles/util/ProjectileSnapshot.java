package net.lanrevio.configurableprojectiles.util;

import net.lanrevio.configurableprojectiles.compat.RelicsCompat;
import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.lanrevio.configurableprojectiles.registry.ModAttributes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.ModList;

public class ProjectileSnapshot {

    /**
     * Mod presence is checked once, when this class first loads.
     */
    private static final boolean HAS_ATTRIBUTESLIB = ModList.get().isLoaded("attributeslib");
    private static final boolean HAS_ALEXSCAVES = ModList.get().isLoaded("alexscaves");
    private static final ResourceLocation PRECISE_VOLLEY_ID =
            ResourceLocation.fromNamespaceAndPath("alexscaves", "precise_volley");

    // Relics mod integration
    private static final boolean HAS_RELICS = ModList.get().isLoaded("relics");

    // AttributesLib attribute IDs
    private static final ResourceLocation ARROW_VELOCITY_ID =
            ResourceLocation.fromNamespaceAndPath("attributeslib", "arrow_velocity");
    private static final ResourceLocation ARROW_DAMAGE_ID =
            ResourceLocation.fromNamespaceAndPath("attributeslib", "arrow_damage");

    // Returns main hand if it's a configured ranged weapon, else off hand if it is, else main hand.
    public static ItemStack getFiringWeapon(LivingEntity shooter) {
        ItemStack main = shooter.m_21205_();
        if (ModConfig.RANGED_DAMAGE_MAP.containsKey(main.m_41720_())) return main;
        ItemStack off = shooter.m_21206_();
        if (ModConfig.RANGED_DAMAGE_MAP.containsKey(off.m_41720_())) return off;
        // Main hand wins when both hands are configured. With neither, the main hand is returned
        // even if empty, and its enchantment levels are still read.
        return main;
    }

    /**
     * Captures a compact snapshot of the shooter's relevant stats at fire time.
     */
    public static CompoundTag createSnapshot(LivingEntity shooter, boolean arrowRain) {
        CompoundTag tag = new CompoundTag();
        // Power, Impaling and Precise Volley are all read from this one stack.
        ItemStack weapon = getFiringWeapon(shooter);

        // Ranged Damage attribute at fire time
        tag.m_128350_("ConfigP_RangedDamage", (float) shooter.m_21133_(ModAttributes.RANGED_DAMAGE.get()));

        // Power level at fire time
        tag.m_128405_("ConfigP_Power", weapon.getEnchantmentLevel(Enchantments.f_44988_));

        // Impaling level at fire time
        tag.m_128405_("ConfigP_Impaling", weapon.getEnchantmentLevel(Enchantments.f_44956_));

        // AttributesLib: capture current arrow velocity and damage values
        if (HAS_ATTRIBUTESLIB) {
            // If the mod is loaded but an attribute is not registered, its key is left out, so
            // readers must handle absent keys.
            Attribute velocity = BuiltInRegistries.f_256951_.m_7745_(ARROW_VELOCITY_ID);
            if (velocity != null) tag.m_128347_("ConfigP_ArrowVelocity", shooter.m_21133_(velocity));
            Attribute damage = BuiltInRegistries.f_256951_.m_7745_(ARROW_DAMAGE_ID);
            if (damage != null) tag.m_128347_("ConfigP_ArrowDamage", shooter.m_21133_(damage));
        }

        // Alex's Caves Precise Volley: frozen at fire time
        if (HAS_ALEXSCAVES) {
            Enchantment preciseVolley = BuiltInRegistries.f_256876_.m_7745_(PRECISE_VOLLEY_ID);
            if (preciseVolley != null)
                tag.m_128405_("ConfigP_PreciseVolley", weapon.getEnchantmentLevel(preciseVolley));
        }

        // Relics: capture Leap multiplier at fire time; skipped for arrow rain
        if (HAS_RELICS && !arrowRain) {
            double leapMultiplier = RelicsCompat.getLeapMultiplier(shooter);
            // Zero or negative multipliers are not stored, so readers see the same absent key as
            // when Relics is missing.
            if (leapMultiplier > 0) {
                tag.m_128347_("ConfigP_LeapMultiplier", leapMultiplier);
            }
        }

        return tag;
    }
}
