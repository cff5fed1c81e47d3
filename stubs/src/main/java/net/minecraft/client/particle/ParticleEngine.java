// Minecraft's ParticleEngine: a provider per particle type, each given the sprite set of its particles/<name>.json
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /**
     * Reads the description and checks every listed texture right at registration, throwing if any
     * file is missing; Minecraft keeps the registration and fills sprite sets later, when
     * resources load, and its engine is an instance rather than static.
     */
    public static <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        ResourceLocation description = new ResourceLocation(id.namespace(), "particles/" + id.path() + ".json");
        List<ResourceLocation> textures = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(ResourceManager.open(description), StandardCharsets.UTF_8)) {
            for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                ResourceLocation file = new ResourceLocation(name.namespace(), "textures/particle/" + name.path() + ".png");
                ResourceManager.check(file);
                textures.add(file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PROVIDERS.put(type, registration.create(new SpriteSet(textures)));
    }

    @SuppressWarnings("unchecked")
    public static Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) PROVIDERS.get(options.getType());
        return provider == null ? null : provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
