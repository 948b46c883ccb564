package it.hurts.sskirillss.relics.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Stand-in for Relics' arrow quiver: each ability's data lies in the stack's tag under the ability's name.
public class ArrowQuiverItem extends Item {
    public boolean canUseAbility(ItemStack stack, String ability) {
        return stack.m_41784_().getCompound(ability).m_128471_("unlocked");
    }

    public double getAbilityValue(ItemStack stack, String ability, String stat) {
        CompoundTag data = stack.m_41784_().getCompound(ability);
        return data.m_128459_(stat);
    }
}
