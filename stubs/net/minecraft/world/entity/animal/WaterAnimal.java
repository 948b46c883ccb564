// Stand-in for Minecraft's WaterAnimal, such as a cod.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WaterAnimal extends LivingEntity {
    public WaterAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }
}
