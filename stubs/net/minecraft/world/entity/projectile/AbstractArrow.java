// Stand-in for Minecraft's AbstractArrow: an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Concrete here; Minecraft's AbstractArrow is abstract.
 */
public class AbstractArrow extends Projectile {
    public AbstractArrow(EntityType<?> type, Level level, Entity owner) {
        super(type, level, owner);
    }
}
