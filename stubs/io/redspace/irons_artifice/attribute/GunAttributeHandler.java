// Stand-in for the Iron's guns mod's GunAttributeHandler: ends by running the mixin handlers injected at its TAIL.
package io.redspace.irons_artifice.attribute;

import io.redspace.irons_artifice.gun.ShotProfile;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModLoader;

public class GunAttributeHandler {
    public static void applyShooterAttributes(LivingEntity shooter, ShotProfile profile) throws ReflectiveOperationException {
        ModLoader.runTailInjections("applyShooterAttributes", shooter, profile);
    }
}
