// Stand-in for Forge's mod loading, and for Mixin's TAIL injections: loads one mod into the game as Forge would.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.RegisterEvent;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ModLoader {
    private static ModLoader loading;
    private static final Map<String, List<Method>> TAIL_INJECTIONS = new HashMap<>();

    public final IEventBus modBus = new IEventBus();
    final List<ForgeConfigSpec> commonConfigs = new ArrayList<>();
    private final Path configFile;

    // Loads the @Mod class with the game folder and the other mods' ids
    public ModLoader(Class<?> modClass, Path gameDir, String... otherMods) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        ClassLoader classes = modClass.getClassLoader();
        configFile = gameDir.resolve("config/" + modId + "-common.toml");
        ModList.get().mods.add(modId);
        Collections.addAll(ModList.get().mods, otherMods);
        for (String id : ModList.get().mods) {
            InputStream lang = classes.getResourceAsStream("assets/" + id + "/lang/en_us.json");
            if (lang != null) Component.LANGUAGE.putAll(readJson(lang, Map.class));
        }
        loading = this;
        modClass.getConstructor().newInstance();

        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, classes);
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
            }
        }
        InputStream mixins = classes.getResourceAsStream(modId + ".mixins.json");
        if (mixins != null) readMixins(readJson(mixins, JsonObject.class));

        // Posted once for all registries, unlike Forge, which posts one RegisterEvent per
        // registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeModificationEvent());
        loadConfigs(new ModConfigEvent.Loading());
    }

    public static ModLoader loading() {
        return loading;
    }

    public void reloadConfigs() {
        loadConfigs(new ModConfigEvent.Reloading());
    }

    private void loadConfigs(ModConfigEvent event) {
        for (ForgeConfigSpec spec : commonConfigs) {
            // A missing file reads as empty and is not created, unlike Forge, which writes the
            // file filled with defaults.
            spec.setConfig(new TomlParser().parse(configFile, FileNotFoundAction.READ_NOTHING));
            modBus.post(event);
        }
    }

    // Keeps the TAIL handlers of the classes in the mod's mixin config (the one its jar's manifest names)
    private static void readMixins(JsonObject config) throws Exception {
        for (JsonElement mixin : config.getAsJsonArray("mixins")) {
            for (Method handler : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Handlers at any other point, such as HEAD, are skipped, though Mixin applies
                // them.
                if (inject == null || !inject.at()[0].value().equals("TAIL")) continue;
                handler.setAccessible(true);
                for (String target : inject.method()) TAIL_INJECTIONS.computeIfAbsent(target, k -> new ArrayList<>()).add(handler);
            }
        }
    }

    // Called by a stand-in at the end of a method that mixins target
    public static void runTailInjections(String method, Object... args) throws ReflectiveOperationException {
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        withCallback[args.length] = new CallbackInfo(method, false);
        // Invokes each handler with a null target, so only static handlers work, unlike Mixin,
        // which merges handlers into the target class where instance handlers run on the object.
        for (Method handler : TAIL_INJECTIONS.getOrDefault(method, List.of())) handler.invoke(null, withCallback);
    }

    private static <T> T readJson(InputStream in, Class<T> type) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
