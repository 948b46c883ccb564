/*
 * Drives the mod through Forge's event bus the way the game would: load writes the config and
 * starts the loader, and the helpers build entities and stacks from the registries and post
 * equipment, join, tooltip and hurt events. Each test then reads back one of four results: the
 * ranged damage attribute, the rendered tooltip lines, the ConfigP_ tags a projectile's persistent
 * data gets when it joins, or the amount left on a LivingHurtEvent that started at 3. The server,
 * level, registries, configFile and loader are static and shared by every test, so a test that
 * calls configure puts CONFIG back before it ends.
 */
package net.lanrevio.configurableprojectiles;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.github.alexmodguy.alexscaves.server.entity.item.DarkArrowEntity;
import it.hurts.sskirillss.relics.entities.ArrowRainEntity;
import it.hurts.sskirillss.relics.init.ItemRegistry;
import it.hurts.sskirillss.relics.utils.EntityUtils;
import net.lanrevio.configurableprojectiles.registry.ModAttributes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod's jobs, with AttributesLib, Alex's Caves and Relics present; the helpers do the game's part.
class GameplayTest {
    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Level shared by the entities the helpers make. A level built with true instead leaves ranged
     * damage at 0 on equip and gives joined arrows no snapshot, as heldWeaponRules and
     * snapshotRules show.
     */
    static final Level LEVEL = new Level(false, SERVER);
    /**
     * Reassigned by every load call, including ModLoadTest's, so configure writes to the file of
     * the most recent load.
     */
    static Path configFile;
    static ModLoader loader;

    /**
     * Each call makes a fresh temp game directory and writes the config before the loader starts,
     * so the first bake already reads it.
     */
    static void load(String config, String... otherMods) throws Exception {
        Path gameDir = Files.createTempDirectory("game");
        configFile = Files.createDirectory(gameDir.resolve("config")).resolve("configurableprojectiles-common.toml");
        Files.writeString(configFile, config);
        loader = new ModLoader(ConfigurableProjectiles.class, gameDir, otherMods);
    }

    /**
     * Needs load to have run first, because it rewrites that load's file and asks the same loader
     * to reload.
     */
    static void configure(String config) throws Exception {
        Files.writeString(configFile, config);
        loader.reloadConfigs();
    }

    /**
     * Lookups parse ids the same way BuiltInRegistries registered them, so short ids like "bow"
     * match. An unknown item id falls back to air because the item registry is defaulted, while an
     * unknown entity id gives null.
     */
    static EntityType<?> type(String id) { return BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.parse(id)); }
    static ItemStack stack(String id) { return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.parse(id))); }
    static LivingEntity living(String type) { return new LivingEntity(type(type), LEVEL); }

    /**
     * The attribute is read back only after the equipment event, so a test that swaps a hand calls
     * equip again before checking it.
     */
    static Player player(String mainHand, String offHand) {
        Player player = new Player(type("player"), LEVEL);
        player.mainHand = stack(mainHand);
        player.offHand = stack(offHand);
        return equip(player);
    }

    static <T extends LivingEntity> T equip(T entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(entity));
        return entity;
    }

    // Registers an attribute on every living entity type, as AttributesLib would
    static Attribute attributesLib(String path, double value) {
        // The attribute's default value is what every entity then reads. This is how shooters get
        // arrow_velocity 2 and arrow_damage 1.5 in loadGame without any modifier.
        Attribute attribute = BuiltInRegistries.f_256951_.register(new ResourceLocation("attributeslib", path), new RangedAttribute(path, value, 0, 1024));
        EntityAttributeModificationEvent event = new EntityAttributeModificationEvent();
        event.getTypes().forEach(type -> event.add(type, attribute));
        return attribute;
    }

    // What the mod logged while the action ran
    static String logged(Callable<?> action) throws Exception {
        // The mod's log output lands on System.err here. The old stream is restored in finally
        // even if the action throws, so later tests print normally.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            action.call();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    /**
     * Bow 9, crossbow 0 and trident 4 are the ranged damage values that the arithmetic in the
     * tests below starts from.
     */
    static final String CONFIG = "rangedDamageValues = [\"minecraft:bow=9\", \"minecraft:crossbow=0\", \"minecraft:trident=4\"]\n";
    static final String DARK_ARROW = "alexscaves:dark_arrow";
    static Enchantment preciseVolley;

    /**
     * Runs once before all tests. It registers arrow_velocity 2 and arrow_damage 1.5, the two
     * projectile types as non-living, and the enchantment the dark arrow test puts on the bow.
     */
    @BeforeAll
    static void loadGame() throws Exception {
        load(CONFIG, "attributeslib", "alexscaves", "relics");
        attributesLib("arrow_velocity", 2);
        attributesLib("arrow_damage", 1.5);
        BuiltInRegistries.f_256780_.register(ResourceLocation.parse("apotheosis:obsidian_arrow"), new EntityType<>(false));
        BuiltInRegistries.f_256780_.register(ResourceLocation.parse(DARK_ARROW), new EntityType<>(false));
        preciseVolley = BuiltInRegistries.f_256876_.register(ResourceLocation.parse("alexscaves:precise_volley"), new Enchantment());
    }

    static <T extends Entity> T join(T entity) {
        // The mod writes its ConfigP_ snapshot into the entity's persistent data on this event,
        // from the owner's state at that moment.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, entity.m_9236_()));
        return entity;
    }

    static AbstractArrow shoot(LivingEntity owner, String type, double speed) {
        AbstractArrow arrow = new AbstractArrow(type(type), LEVEL, owner);
        // Velocity lies on z only, so the given number is also the arrow's speed: 3 gives a speed
        // of 3.
        arrow.setDeltaMovement(new Vec3(0, 0, speed));
        return join(arrow);
    }

    // The amount after the mod's listeners, for a hit the game made 3
    static float hurt(LivingEntity target, String damageType, Entity direct, Entity causing) {
        LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(ResourceLocation.parse(damageType), direct, causing), 3);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    /**
     * Always a fresh zombie target with the arrow damage type, so blocking and WaterAnimal cases
     * call hurt directly.
     */
    static float hit(Entity arrow, Entity owner) {
        return hurt(living("zombie"), "arrow", arrow, owner);
    }

    static double rangedDamage(LivingEntity entity) {
        return entity.m_21133_(ModAttributes.RANGED_DAMAGE.get());
    }

    @Test
    void heldWeaponSetsRangedDamage() {
        assertEquals(9, rangedDamage(player("bow", "air")));
    }

    @Test
    void heldWeaponRules() {
        Player player = player("crossbow", "bow");
        assertEquals(0, rangedDamage(player));
        player.mainHand = stack("air");
        equip(player);
        assertEquals(9, rangedDamage(equip(player)));
        player.offHand = stack("air");
        assertEquals(0, rangedDamage(equip(player)));
        Player client = new Player(type("player"), new Level(true, SERVER));
        client.mainHand = stack("bow");
        assertEquals(0, rangedDamage(equip(client)));
    }

    /**
     * Turns each string into a literal line and posts the event so the mod can insert its lines,
     * then returns every line's text in order.
     */
    static List<String> tooltip(String item, String... lines) {
        List<Component> tooltip = new ArrayList<>();
        for (String line : lines) tooltip.add(Component.m_237113_(line));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack(item), tooltip));
        return tooltip.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipShowsRangedDamage() {
        assertEquals(List.of("Bow", "", "When Held:", " 9 Ranged Damage"), tooltip("bow", "Bow"));
    }

    @Test
    void tooltipPlacement() {
        String line = " 9 Ranged Damage";
        assertEquals(List.of("When held:", line), tooltip("bow", "When held:"));
        assertEquals(List.of("When Held:", line, "", "When in Main Hand:"), tooltip("bow", "When in Main Hand:"));
        assertEquals(List.of("Bow", "", "When Held:", line, "Durability: 5"), tooltip("bow", "Bow", "Durability: 5"));
        assertEquals(List.of("· a", "", "When Held:", line, "b"), tooltip("bow", "· a", "b"));
        assertEquals(List.of("Bow"), tooltip("crossbow", "Bow"));
        assertEquals(List.of("Bow"), tooltip("air", "Bow"));
    }

    @Test
    void arrowCarriesFireTimeSnapshot() {
        // The enchantment level 2 comes back as ConfigP_Power. Ranged damage is read as a float,
        // and the two AttributesLib values, 2 and 1.5, as doubles.
        Player player = player("bow", "air");
        player.mainHand.enchant(Enchantments.f_44988_, 2);
        CompoundTag snapshot = shoot(player, "arrow", 3).getPersistentData();
        assertEquals(9, snapshot.m_128457_("ConfigP_RangedDamage"));
        assertEquals(2, snapshot.m_128451_("ConfigP_Power"));
        assertEquals(2, snapshot.m_128459_("ConfigP_ArrowVelocity"));
        assertEquals(1.5, snapshot.m_128459_("ConfigP_ArrowDamage"));
    }

    @Test
    void snapshotRules() {
        Player player = player("air", "trident");
        player.offHand.enchant(Enchantments.f_44956_, 3);
        ThrownTrident trident = join(new ThrownTrident(type("trident"), LEVEL, player));
        player.mainHand = stack("bow");
        join(trident);
        assertEquals(4, trident.getPersistentData().m_128457_("ConfigP_RangedDamage"));
        assertEquals(3, trident.getPersistentData().m_128451_("ConfigP_Impaling"));
        for (Entity unshot : List.of(new AbstractArrow(type("arrow"), new Level(true, SERVER), player),
                new AbstractArrow(type("arrow"), LEVEL, null), new ThrowableProjectile(type("arrow"), LEVEL, player)))
            assertFalse(join(unshot).getPersistentData().m_128441_("ConfigP_RangedDamage"));
    }

    @Test
    void arrowDamageComesFromSnapshot() {
        Player player = player("bow", "air");
        player.mainHand.enchant(Enchantments.f_44988_, 2);
        // With ranged 9, enchantment level 2 and speed 1.25 the hit becomes (9 × 0.5 × 2 + 1) ×
        // 1.5 = 15, not the game's 3.
        assertEquals((9 * 0.5f * 2 + 1) * 1.5f, hit(shoot(player, "arrow", 1.25), player));
    }

    @Test
    void damageRules() {
        assertEquals(9 * 1.2f * 2 * 1.5f, hit(shoot(player("bow", "air"), "apotheosis:obsidian_arrow", 4), null), 1e-4);
        LivingEntity skeleton = living("zombie");
        skeleton.mainHand = stack("bow");
        assertEquals(9 * 2 * 1.5f, hit(shoot(equip(skeleton), "arrow", 0), skeleton));

        Player thrower = player("trident", "air");
        thrower.mainHand.enchant(Enchantments.f_44956_, 2);
        ThrownTrident trident = join(new ThrownTrident(type("trident"), LEVEL, thrower));
        assertEquals((4 + 5) * 1.5f, hurt(new WaterAnimal(type("cod"), LEVEL), "trident", trident, thrower));
        assertEquals(4 * 1.5f, hit(trident, thrower));
        skeleton.blocking = true;
        assertEquals(3, hurt(skeleton, "trident", trident, thrower));
        assertEquals(3, hit(thrower, thrower));
    }

    @Test
    void debugModeLogsEachHit() throws Exception {
        Player player = player("bow", "air");
        AbstractArrow arrow = shoot(player, "arrow", 3);
        assertEquals("", logged(() -> hit(arrow, player)));
        configure(CONFIG + "debugMode = true");
        String log = logged(() -> hit(arrow, player));
        configure(CONFIG);
        assertTrue(log.contains("DamageType=minecraft:arrow, Direct=" + arrow + ", Causing=" + player + ", Damage=27.0"), log);
    }

    @Test
    void darkArrowHitsTakeShootersSnapshot() {
        Player player = player("bow", "air");
        player.mainHand.enchant(preciseVolley, 1);
        DarkArrowEntity arrow = join(new DarkArrowEntity(type(DARK_ARROW), LEVEL, player, true));
        // Before SERVER.runAllTasks the dark arrow's hit keeps the game's 3. Afterwards it gives 9
        // × 2/3 × 2 × 1.5 = 18, so the shooter's values reach it through a queued server task. A
        // hit whose causing entity is a zombie stays 3.
        assertEquals(3, hurt(living("zombie"), DARK_ARROW, arrow, player));
        SERVER.runAllTasks();
        assertEquals(9 * 2 / 3f * 2 * 1.5f, hurt(living("zombie"), DARK_ARROW, arrow, player), 1e-4);
        assertEquals(3, hurt(player, DARK_ARROW, arrow, living("zombie")));
    }

    /**
     * Writes the "leap" flag and "leap.multiplier" where ArrowQuiverItem's canUseAbility and
     * getAbilityValue read them.
     */
    static ItemStack quiver(boolean usable, double multiplier) {
        ItemStack quiver = new ItemStack(ItemRegistry.ARROW_QUIVER.get());
        quiver.m_41784_().m_128379_("leap", usable);
        quiver.m_41784_().m_128347_("leap.multiplier", multiplier);
        return quiver;
    }

    @Test
    void leapMultipliesArrowDamage() {
        Player player = player("bow", "air");
        EntityUtils.CURIOS.put(player.m_20148_(), List.of(quiver(true, 0.5)));
        // Leap multiplier 0.5 scales the hit by 1 + 0.5: 9 × 1.5 × 2 × 1.5 = 40.5.
        assertEquals(9 * 1.5f * 2 * 1.5f, hit(shoot(player, "arrow", 3), player));
    }

    @Test
    void leapRules() {
        Player player = player("bow", "air");
        // No ConfigP_LeapMultiplier tag is written for any of these: a curio that is not a quiver,
        // a quiver with no "leap" key (which reads as false), leap set to false, or multiplier 0.
        for (ItemStack curio : List.of(stack("bow"), new ItemStack(ItemRegistry.ARROW_QUIVER.get()), quiver(false, 0.5), quiver(true, 0))) {
            EntityUtils.CURIOS.put(player.m_20148_(), List.of(curio));
            assertFalse(shoot(player, "arrow", 3).getPersistentData().m_128441_("ConfigP_LeapMultiplier"));
        }
    }

    // Relics tags the arrows its arrow rain entity shoots
    static AbstractArrow rainArrow(Player owner) {
        join(new ArrowRainEntity(type("arrow"), LEVEL, owner));
        // The rain entity joins first, and the arrow is tagged only after its own join has already
        // written its snapshot.
        AbstractArrow arrow = shoot(owner, "arrow", 3);
        arrow.getPersistentData().m_128379_("relics_arrow_rain", true);
        return arrow;
    }

    @Test
    void arrowRainHitsTakeOwnersSnapshot() {
        Player player = player("bow", "air");
        EntityUtils.CURIOS.put(player.m_20148_(), List.of(quiver(true, 0.5)));
        // With the leap quiver worn, a rain arrow hits for 9 × 2 × 1.5 = 27, without the 1.5 leap
        // factor that a plain shot got. An unarmed owner's rain arrow deals 1.
        assertEquals(9 * 2 * 1.5f, hit(rainArrow(player), player));
        Player unarmed = player("air", "air");
        assertEquals(1, hit(rainArrow(unarmed), unarmed));
    }
}
