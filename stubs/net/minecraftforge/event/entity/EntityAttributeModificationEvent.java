// Stand-in for Forge's EntityAttributeModificationEvent: gives living entity types more attributes.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityAttributeModificationEvent {
    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        List<EntityType<? extends LivingEntity>> types = new ArrayList<>();
        for (EntityType<?> type : BuiltInRegistries.f_256780_)
            if (type.attributes != null) types.add((EntityType<? extends LivingEntity>) type);
        return types;
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        // Only the attribute is kept, with no base value; Forge's add also sets one, the
        // attribute's default when none is given.
        type.attributes.add(attribute);
    }
}
