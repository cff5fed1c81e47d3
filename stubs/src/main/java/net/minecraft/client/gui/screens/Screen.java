// Minecraft's Screen: whether Ctrl is held, a key state the host sets
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean controlDown;

    /**
     * Reads a field the host sets, not the keyboard as Minecraft does.
     */
    public static boolean m_96637_() {
        return controlDown;
    }
}
