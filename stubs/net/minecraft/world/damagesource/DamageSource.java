package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

// Stand-in for Minecraft's DamageSource: its damage type and the entities behind it.
public class DamageSource {
    private final ResourceLocation type;
    private final Entity direct;
    private final Entity causing;

    public DamageSource(ResourceLocation type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public Holder<?> m_269150_() { return new Holder<>(new ResourceKey<>(type)); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
}
