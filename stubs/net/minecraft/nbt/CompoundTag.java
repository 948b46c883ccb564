// Stand-in for Minecraft's CompoundTag: named values; a number reads back as any number type, an absent one as 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128350_(String key, float value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    private Number number(String key) {
        return tags.get(key) instanceof Number number ? number : 0;
    }

    public float m_128457_(String key) { return number(key).floatValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public CompoundTag m_128391_(CompoundTag other) {
        tags.putAll(other.tags);
        return this;
    }

    @Override
    public String toString() {
        // Prints Java map form such as {ConfigP_Power=2}, not the SNBT text such as
        // {ConfigP_Power:2} that Minecraft's CompoundTag prints.
        return tags.toString();
    }
}
