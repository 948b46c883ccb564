// Stand-in for Forge's RegistryObject: a registry entry named before it is registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation id, IForgeRegistry<? super T> registry) {
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, IForgeRegistry<T> registry) {
        return new RegistryObject<>(id, registry);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // The value is looked up on each call here; Forge binds it once when the registry takes
        // its entries.
        T value = (T) registry.vanilla().m_7745_(id);
        if (value == null || !id.equals(registry.getKey(value))) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
