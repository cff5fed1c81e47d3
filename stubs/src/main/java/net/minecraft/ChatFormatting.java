// Minecraft's ChatFormatting: the text colours and styles the mod names
package net.minecraft;

public enum ChatFormatting {
    BOLD, GOLD, BLUE, AQUA, LIGHT_PURPLE
}
