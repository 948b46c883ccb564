/*
 * Registers mod attributes under the configurableprojectiles namespace through a deferred
 * register, which creates its entries only once the register is attached to a mod event bus.
 */
package net.lanrevio.configurableprojectiles.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {

    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "configurableprojectiles");

    /**
     * Defaults to 0 and is clamped to the range -1024 to 1024; ProjectileSnapshot reads the
     * shooter's value as a float when a projectile is fired.
     */
    public static final RegistryObject<Attribute> RANGED_DAMAGE = ATTRIBUTES.register("ranged_damage",
            () -> new RangedAttribute("attribute.name.configurableprojectiles.ranged_damage", 0.0, -1024.0, 1024.0).m_22084_(true)
    );
}
