// Minecraft's TranslatableContents: a language key resolved through the loaded translations
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    public static final Object[] f_237494_ = new Object[0];
    private final String key;
    private final String fallback;

    /**
     * Arguments are ignored here, whereas Minecraft fills them into the %s slots of the
     * translation.
     */
    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
    }

    @Override
    public String text() {
        return Language.getOrDefault(key, fallback != null ? fallback : key);
    }
}
