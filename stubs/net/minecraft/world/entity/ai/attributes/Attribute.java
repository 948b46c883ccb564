package net.minecraft.world.entity.ai.attributes;

// Stand-in for Minecraft's Attribute: a named stat with a default value.
public class Attribute {
    private final String descriptionId;
    final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public Attribute m_22084_(boolean syncable) {
        return this;
    }

    double sanitize(double value) {
        return value;
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
