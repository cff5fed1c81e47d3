// Minecraft's Component: chat and tooltip text
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) {
        return MutableComponent.m_237204_(new TranslatableContents(key, null, TranslatableContents.f_237494_));
    }

    static MutableComponent literal(String text) {
        return MutableComponent.m_237204_(new LiteralContents(text));
    }
}
