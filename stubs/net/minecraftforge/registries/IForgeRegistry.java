// Stand-in for Forge's IForgeRegistry: a vanilla registry seen through Forge.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record IForgeRegistry<V>(Registry<V> vanilla) {
    public ResourceLocation getKey(V value) {
        return vanilla.m_7981_(value);
    }
}
