// Stand-in for Minecraft's built-in registries, holding the few vanilla entries that the game's bootstrap would put there.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>(ResourceLocation.parse("air"));
    public static final Registry<Attribute> f_256951_ = new Registry<>(null);
    public static final Registry<Enchantment> f_256876_ = new Registry<>(null);
    /**
     * Unknown ids give null in this stub, while Minecraft's entity type registry is defaulted and
     * answers them with the pig type.
     */
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(null);

    static {
        for (String item : new String[] {"air", "bow", "crossbow", "trident"})
            f_257033_.register(ResourceLocation.parse(item), new Item());
        for (String enchantment : new String[] {"power", "impaling"})
            f_256876_.register(ResourceLocation.parse(enchantment), new Enchantment());
        for (String living : new String[] {"player", "zombie", "cod"})
            f_256780_.register(ResourceLocation.parse(living), new EntityType<>(true));
        for (String projectile : new String[] {"arrow", "trident"})
            f_256780_.register(ResourceLocation.parse(projectile), new EntityType<>(false));
    }
}
