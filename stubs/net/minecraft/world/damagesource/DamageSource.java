// Stand-in for Minecraft's DamageSource: its damage type, direct entity and causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceLocation type, Entity m_7640_, Entity m_7639_) {
    public Holder<?> m_269150_() {
        return new Holder<>(new ResourceKey<>(type));
    }
}
