// Blaze3D's RenderSystem: keeps the bound texture, which must exist; other render state does nothing here
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class RenderSystem {
    private static ResourceLocation shaderTexture;

    /**
     * The unit is ignored and a missing file throws here; Blaze3D keeps a texture per unit and
     * shows a missing-texture image instead.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) {
        if (texture != null) {
            ResourceManager.check(texture);
        }
        shaderTexture = texture;
    }

    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTexture;
    }

    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void depthMask(boolean write) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
