// Stand-in for Relics' arrow quiver: an ability is usable when its name is true in the stack's tag; its stats lie under "ability.stat".
package it.hurts.sskirillss.relics.items;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Item;

public class ArrowQuiverItem extends Item {
    public boolean canUseAbility(ItemStack stack, String ability) {
        return stack.m_41784_().m_128471_(ability);
    }

    public double getAbilityValue(ItemStack stack, String ability, String stat) {
        return stack.m_41784_().m_128459_(ability + "." + stat);
    }
}
