// The start, doing the host's part: a player holding an item (args[0]) shoots an arrow (speed args[1]) into a zombie.
package example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.lanrevio.configurableprojectiles.ConfigurableProjectiles;
import net.lanrevio.configurableprojectiles.registry.ModAttributes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        new ModLoader(ConfigurableProjectiles.class, Path.of(""));
        ResourceLocation itemId = ResourceLocation.parse(args[0]);
        double speed = Double.parseDouble(args[1]);

        ItemStack held = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(itemId));
        List<Component> tooltip = new ArrayList<>(List.of(Component.m_237113_(itemId.path())));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(held, tooltip));
        tooltip.forEach(line -> System.out.println("tooltip | " + line.getString()));

        Level level = new Level(false, new MinecraftServer());
        Player player = new Player(type("player"), level);
        player.mainHand = held;
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(player));
        System.out.println("ranged damage attribute: " + player.m_21133_(ModAttributes.RANGED_DAMAGE.get()));

        AbstractArrow arrow = new AbstractArrow(type("arrow"), level, player);
        arrow.setDeltaMovement(new Vec3(0, 0, speed));
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(arrow, level));
        System.out.println("arrow snapshot: " + arrow.getPersistentData());

        // The game's own arrow damage is speed x 2, rounded up
        LivingHurtEvent hurt = new LivingHurtEvent(new LivingEntity(type("zombie"), level),
                new DamageSource(ResourceLocation.parse("arrow"), arrow, player), (float) Math.ceil(speed * 2));
        // The starting amount, speed × 2 rounded up, is what the game gives an arrow of base
        // damage 2 that is not a critical hit. The game adds a random bonus for critical arrows,
        // which this leaves out.
        MinecraftForge.EVENT_BUS.post(hurt);
        System.out.println("zombie takes " + hurt.getAmount() + " damage, not the game's " + Math.ceil(speed * 2));
    }

    private static EntityType<?> type(String id) {
        return BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.parse(id));
    }
}
