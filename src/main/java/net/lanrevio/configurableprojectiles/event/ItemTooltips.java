/*
 * Adds a green ranged-damage line to the tooltip of any item with a nonzero configured bonus,
 * placed inside a "When Held:" section. Placement tries four strategies in order: an existing line
 * containing "when held", then any line containing "when", then a position found from dot-bulleted
 * and colon-labelled lines, and finally index 1. Each stage either inserts and returns or falls
 * through, so exactly one insertion happens per tooltip event.
 */
package net.lanrevio.configurableprojectiles.event;

import java.util.List;

import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "configurableprojectiles")
public class ItemTooltips {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Item item = stack.m_41720_();

        Integer damageBonus = ModConfig.RANGED_DAMAGE_MAP.get(item);
        // Items missing from the map or configured as 0 get no line; negative values are still
        // shown, e.g. " -2 ".
        if (damageBonus == null || damageBonus == 0) return;

        List<Component> tooltip = event.getToolTip();

        Component damageLine = Component.m_237113_(" " + damageBonus + " ")
                .m_130938_(style -> style.m_178520_(0x00AA00))
                .m_7220_(Component.m_237115_("attribute.name.configurableprojectiles.ranged_damage")
                        .m_130938_(style -> style.m_178520_(0x00AA00)));

        Component whenHeldLine = Component.m_237113_("When Held:")
                .m_130938_(style -> style.m_178520_(0xA8A8A8));

        // Matching is case-insensitive because the text is lowercased; the damage line goes
        // directly under the first matching header.
        for (int i = 0; i < tooltip.size(); i++) {
            Component comp = tooltip.get(i);
            String compStr = comp.getString().toLowerCase();

            if (compStr.contains("when held")) {
                tooltip.add(i + 1, damageLine);
                return;
            }
        }

        for (int i = 0; i < tooltip.size(); i++) {
            Component comp = tooltip.get(i);
            String compStr = comp.getString().toLowerCase();

            // The three adds at the same index end up in reverse call order: header, damage line,
            // blank, then the original "when" line, which opens a new section above it.
            if (compStr.contains("when")) {
                tooltip.add(i, Component.m_237113_(""));
                tooltip.add(i, damageLine);
                tooltip.add(i, whenHeldLine);
                return;
            }
        }

        int insertIndex = -1;
        boolean foundDotLines = false;

        // Dot-bulleted lines are passed over; the scan stops at the first line containing ":", or,
        // once a dot line has been seen, at the first later line without one.
        for (int i = 0; i < tooltip.size(); i++) {
            Component comp = tooltip.get(i);
            String compStr = comp.getString();

            if (compStr.contains("\u00b7")) {
                foundDotLines = true;
                continue;
            }

            if (compStr.contains(":")) {
                insertIndex = i; // Insert before the first labelled line
                break;
            }

            if (foundDotLines) {
                insertIndex = i;
                break;
            }
        }

        if (insertIndex != -1) {
            tooltip.add(insertIndex++, Component.m_237113_("")); // Blank line
            tooltip.add(insertIndex++, whenHeldLine);
            tooltip.add(insertIndex, damageLine);
        } else {
            // Fallback insert after 1 line down
            int fallbackIndex = Math.min(1, tooltip.size());
            tooltip.add(fallbackIndex++, Component.m_237113_(""));
            tooltip.add(fallbackIndex++, whenHeldLine);
            tooltip.add(fallbackIndex, damageLine);
        }
    }
}
