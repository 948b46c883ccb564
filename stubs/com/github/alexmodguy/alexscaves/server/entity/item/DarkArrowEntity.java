// Stand-in for Alex's Caves' dark arrow: an arrow that may be a perfect shot.
package com.github.alexmodguy.alexscaves.server.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class DarkArrowEntity extends AbstractArrow {
    private final boolean perfectShot;

    public DarkArrowEntity(EntityType<?> type, Level level, Entity owner, boolean perfectShot) {
        super(type, level, owner);
        this.perfectShot = perfectShot;
    }

    public boolean isPerfectShot() {
        return perfectShot;
    }
}
