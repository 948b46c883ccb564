// Stand-in for Relics' EntityUtils: finds the curio of an item that an entity wears.
package it.hurts.sskirillss.relics.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EntityUtils {
    // The curio stacks each entity wears
    public static final Map<UUID, List<ItemStack>> CURIOS = new HashMap<>();

    public static ItemStack findEquippedCurio(Entity entity, Item item) {
        return CURIOS.getOrDefault(entity.m_20148_(), List.of()).stream()
                .filter(stack -> stack.m_41720_() == item).findFirst().orElse(ItemStack.EMPTY);
    }
}
