// Stand-in for Forge's LivingEquipmentChangeEvent: a living entity's equipment changed.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public record LivingEquipmentChangeEvent(LivingEntity getEntity) {
}
