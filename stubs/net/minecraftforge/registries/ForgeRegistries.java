// Stand-in for Forge's ForgeRegistries: the built-in registries seen through Forge.
package net.minecraftforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ForgeRegistries {
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>(BuiltInRegistries.f_256951_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(BuiltInRegistries.f_256780_);
}
