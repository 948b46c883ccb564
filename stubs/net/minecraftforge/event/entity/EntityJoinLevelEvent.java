package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Forge's EntityJoinLevelEvent: an entity joins a level.
public record EntityJoinLevelEvent(Entity getEntity, Level getLevel) {
}
