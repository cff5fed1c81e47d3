// Minecraft's ResourceManager: opens assets/<namespace>/<path> from the class path and fails if it is missing
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /**
     * Only the class path is searched and absence throws, whereas Minecraft's resource packs give
     * an empty Optional.
     */
    public static InputStream open(ResourceLocation location) {
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + location.namespace() + "/" + location.path());
        if (in == null) {
            throw new UncheckedIOException(new FileNotFoundException("missing resource " + location));
        }
        return in;
    }

    public static void check(ResourceLocation location) {
        try {
            open(location).close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
