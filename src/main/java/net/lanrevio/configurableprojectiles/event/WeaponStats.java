/*
 * Keeps one ranged-damage attribute modifier on each entity, matching the configured bonus of the
 * item it holds. On every equipment change the modifier with a fixed UUID is removed first. It is
 * then re-added as an ADDITION if the held bonus is nonzero, so repeated swaps never stack
 * bonuses.
 */
package net.lanrevio.configurableprojectiles.event;

import java.util.UUID;

import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.lanrevio.configurableprojectiles.registry.ModAttributes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "configurableprojectiles")
public class WeaponStats {

    /**
     * The fixed UUID lets the previous modifier be found and removed on each change.
     */
    private static final UUID RANGED_WEAPON_MODIFIER_UUID =
            UUID.fromString("f88136f2-5ab7-4889-b4c3-5b25e3dc6d54");

    /**
     * The main hand wins: a configured main-hand item returns its value, even 0, without the off
     * hand being checked.
     */
    public static double getHeldRangedBonus(LivingEntity entity) {
        ItemStack mainHand = entity.m_21205_();
        Integer mainDamage = ModConfig.RANGED_DAMAGE_MAP.get(mainHand.m_41720_());
        if (mainDamage != null) return mainDamage;

        ItemStack offHand = entity.m_21206_();
        Integer offDamage = ModConfig.RANGED_DAMAGE_MAP.get(offHand.m_41720_());
        if (offDamage != null) return offDamage;

        return 0;
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        AttributeInstance attrInstance = entity.m_21051_(ModAttributes.RANGED_DAMAGE.get());
        // Entities without the ranged damage attribute are left unchanged.
        if (attrInstance == null) return;

        attrInstance.m_22120_(RANGED_WEAPON_MODIFIER_UUID);

        double bonus = getHeldRangedBonus(entity);
        if (bonus != 0) {
            attrInstance.m_22118_(new AttributeModifier(
                    RANGED_WEAPON_MODIFIER_UUID,
                    "Held ranged weapon",
                    bonus,
                    AttributeModifier.Operation.ADDITION));
        }
    }
}
