// Stand-in for Minecraft's EntityType; a living type carries the attributes its entities get.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityType<T extends Entity> {
    // null for a type that is not living
    public final Set<Attribute> attributes;

    public EntityType(boolean living) {
        attributes = living ? new HashSet<>() : null;
    }
}
