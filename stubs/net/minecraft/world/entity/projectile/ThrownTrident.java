// Stand-in for Minecraft's ThrownTrident: a thrown trident, an arrow too.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(EntityType<?> type, Level level, Entity owner) {
        super(type, level, owner);
    }
}
