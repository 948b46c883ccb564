// Stand-in for Minecraft's ThrowableProjectile: a thrown projectile that is no arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThrowableProjectile extends Projectile {
    public ThrowableProjectile(EntityType<?> type, Level level, Entity owner) {
        super(type, level, owner);
    }
}
