// Minecraft's MutableComponent: text contents with appended siblings and a style
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> style = new ArrayList<>();

    private MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public static MutableComponent m_237204_(ComponentContents contents) {
        return new MutableComponent(contents);
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.literal(text));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Formats pile up in a list here, whereas Minecraft merges them into one Style, so a later
     * colour replaces an earlier one.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style.add(formatting);
        return this;
    }

    public List<ChatFormatting> getStyle() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents.text());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
