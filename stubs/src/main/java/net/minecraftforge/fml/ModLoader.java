// Forge FML's mod loader: once per JVM, constructs each mod named by a mods.toml on the class path and fires its setup events
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.spongepowered.asm.mixin.Mixins;

public class ModLoader {
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static boolean loaded;

    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<String> mixinPackages = Mixins.getConfigs().stream().map(config -> config.getConfig().getMixinPackage()).toList();
        try {
            for (URL toml : Collections.list(ClassLoader.getSystemResources(MODS_TOML))) {
                loadMod(toml, mixinPackages);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("mod loading failed", e);
        }
    }

    private static void loadMod(URL toml, List<String> mixinPackages) throws IOException, URISyntaxException, ReflectiveOperationException {
        String modId;
        try (InputStream in = toml.openStream()) {
            Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("no modId in " + toml);
            }
            modId = matcher.group(1);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(toml)) {
            if (mixinPackages.stream().noneMatch(name::startsWith)) {
                classes.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
            }
        }
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge registers each subscriber for the side actually running; this stub always acts
            // as the client.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only the registry and particle-provider events are posted here; Forge also fires further
        // setup events such as common and client setup.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterParticleProvidersEvent());
        Language.load(new ResourceLocation(modId, "lang/en_us.json"));
    }

    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        List<String> files;
        if (toml.getProtocol().equals("jar")) {
            files = ((JarURLConnection) toml.openConnection()).getJarFile().stream().map(entry -> entry.getName()).toList();
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.map(path -> root.relativize(path).toString().replace('\\', '/')).toList();
            }
        }
        return files.stream().filter(file -> file.endsWith(".class") && !file.contains("-info"))
                .map(file -> file.substring(0, file.length() - ".class".length()).replace('/', '.')).toList();
    }
}
