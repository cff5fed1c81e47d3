// Minecraft's CompoundTag: an item's NBT, where an absent key reads false, 0 or ""
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    /**
     * Only a stored boolean reads true here, whereas Minecraft stores booleans as bytes and reads
     * any nonzero number as true.
     */
    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Boolean value && value;
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
