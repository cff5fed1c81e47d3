// Minecraft's ResourceKey: names one entry of a registry, such as a damage type
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
