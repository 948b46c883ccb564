/*
 * Loads the mod with irons_artifice and a config that mixes good and malformed ranged damage
 * entries. It then checks three things: the parsed item-to-value map, that players and zombies
 * carry the ranged damage attribute, and that an Iron's guns shot is scaled by the AttributesLib
 * arrow_damage value once GunAttributeHandler has run. The helpers and loader are GameplayTest's
 * static ones, so this load replaces the config file they point at.
 */
package net.lanrevio.configurableprojectiles;

import static net.lanrevio.configurableprojectiles.GameplayTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import io.redspace.irons_artifice.attribute.GunAttributeHandler;
import io.redspace.irons_artifice.data.ShotComponents;
import io.redspace.irons_artifice.gun.ShotProfile;
import net.lanrevio.configurableprojectiles.config.ModConfig;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    // Good entries, then one with no '=', a bad id, an unknown item and a non-integer, then a duplicate
    static final String CONFIG = "rangedDamageValues = [\"minecraft:bow=5\", \"minecraft:crossbow=4\", \"minecraft:bow\","
            + " \"Minecraft:bow=1\", \"minecraft:nothing=2\", \"minecraft:bow=2.5\", \"minecraft:bow=9\"]\n";

    @BeforeAll
    static void load() throws Exception {
        GameplayTest.load(CONFIG, "irons_artifice");
    }

    @Test
    void configLoadsGoodEntriesAndReloads() throws Exception {
        // Only bow and crossbow survive. The four malformed entries are skipped, and the later
        // minecraft:bow=9 replaces the earlier bow=5.
        assertEquals(Map.of(stack("bow").m_41720_(), 9, stack("crossbow").m_41720_(), 4), ModConfig.RANGED_DAMAGE_MAP);
        configure("rangedDamageValues = [\"minecraft:trident=7\"]");
        assertEquals(Map.of(stack("trident").m_41720_(), 7), ModConfig.RANGED_DAMAGE_MAP);
        configure(CONFIG);
    }

    @Test
    void playersAndZombiesHaveRangedDamage() {
        Attribute rangedDamage = BuiltInRegistries.f_256951_.m_7745_(new ResourceLocation("configurableprojectiles", "ranged_damage"));
        assertNotNull(player("air", "air").m_21051_(rangedDamage));
        assertNotNull(living("zombie").m_21051_(rangedDamage));
    }

    static double shotDamage(LivingEntity shooter) throws Exception {
        // ShotProfile multiplies a value by 1 plus the modifier, so the 10 base damage shows the
        // factor directly.
        ShotProfile profile = new ShotProfile(Map.of(ShotComponents.DAMAGE, 10.0));
        GunAttributeHandler.applyShooterAttributes(shooter, profile);
        return profile.getValue(ShotComponents.DAMAGE);
    }

    @Test
    void ironsGunsShotsTakeArrowDamage() throws Exception {
        // With no arrow_damage attribute the shot stays 10. With arrow_damage 1.25 it becomes
        // 12.5, that is 10 × (1 + 0.25), and arrowDamage_irons = false brings it back to 10.
        assertEquals(10.0, shotDamage(player("air", "air")));
        attributesLib("arrow_damage", 1.25);
        Player shooter = player("air", "air");
        assertEquals(12.5, shotDamage(shooter), 1e-9);
        configure(CONFIG + "arrowDamage_irons = false");
        assertEquals(10.0, shotDamage(shooter));
        configure(CONFIG + "debugMode = true");
        String log = logged(() -> shotDamage(shooter) + shotDamage(shooter));
        // split yields one more piece than the number of matches, so length − 1 = 1 means two
        // shots logged the message once.
        assertEquals(1, log.split("Successfully applied Iron's Guns arrow damage modifier").length - 1, log);
        configure(CONFIG);
    }
}
