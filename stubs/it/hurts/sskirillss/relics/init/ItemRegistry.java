// Stand-in for Relics' ItemRegistry: the arrow quiver, registered as Relics would.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.items.ArrowQuiverItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    private static final ResourceLocation ARROW_QUIVER_ID = new ResourceLocation("relics", "arrow_quiver");
    public static final RegistryObject<Item> ARROW_QUIVER = new RegistryObject<>(ARROW_QUIVER_ID, new IForgeRegistry<>(BuiltInRegistries.f_257033_));

    static {
        // Registers the quiver when this class first loads, unlike Relics, which registers its
        // items through a deferred register during Forge's registry events.
        BuiltInRegistries.f_257033_.register(ARROW_QUIVER_ID, new ArrowQuiverItem());
    }
}
