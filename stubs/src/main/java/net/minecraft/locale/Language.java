// Minecraft's Language: the loaded translations; an unknown key shows as itself
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static final Map<String, String> STORAGE = new HashMap<>();

    /**
     * Each loaded file adds to one shared map, later keys winning, whereas Minecraft swaps in a
     * whole new language instance.
     */
    public static void load(ResourceLocation file) {
        try (InputStreamReader reader = new InputStreamReader(ResourceManager.open(file), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> STORAGE.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getOrDefault(String key, String fallback) {
        return STORAGE.getOrDefault(key, fallback);
    }
}
