// Minecraft's ShaderInstance: a named shader program
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
