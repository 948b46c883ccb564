// Stand-in for Minecraft's Enchantments: Power and Impaling, as registered.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44988_ = BuiltInRegistries.f_256876_.m_7745_(ResourceLocation.parse("power"));
    public static final Enchantment f_44956_ = BuiltInRegistries.f_256876_.m_7745_(ResourceLocation.parse("impaling"));
}
