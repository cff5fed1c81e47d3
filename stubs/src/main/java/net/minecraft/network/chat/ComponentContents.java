// Minecraft's ComponentContents: what one text component shows before its siblings
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();
}
