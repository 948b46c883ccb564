package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

// Stand-in for Forge's LivingEquipmentChangeEvent: a living entity's equipment changed.
public record LivingEquipmentChangeEvent(LivingEntity getEntity) {
}
