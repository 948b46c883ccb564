// Stand-in for Minecraft's AttributeInstance: the default value plus modifiers, kept in the attribute's range.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public double m_22135_() {
        double value = attribute.defaultValue;
        // Adds every modifier's amount whatever its operation, unlike Minecraft, which also
        // applies multiplying operations.
        for (AttributeModifier modifier : modifiers.values()) value += modifier.amount();
        return attribute.sanitize(value);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
}
