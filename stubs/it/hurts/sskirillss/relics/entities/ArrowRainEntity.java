// Stand-in for Relics' ArrowRainEntity: the thrown entity whose owner rains arrows.
package it.hurts.sskirillss.relics.entities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

public class ArrowRainEntity extends ThrowableProjectile {
    public ArrowRainEntity(EntityType<?> type, Level level, Entity owner) {
        super(type, level, owner);
    }
}
