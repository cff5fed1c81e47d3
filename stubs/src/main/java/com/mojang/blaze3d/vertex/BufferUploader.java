// Blaze3D's BufferUploader: records each drawn quad with the bound texture, for the example and tests to read
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class BufferUploader {
    public static final List<Quad> DRAWN = new ArrayList<>();

    /**
     * Nothing is drawn; only vertices 0 and 2 are recorded.
     */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        float[] first = buffer.vertices().get(0);
        float[] opposite = buffer.vertices().get(2);
        DRAWN.add(new Quad(RenderSystem.getShaderTexture(0), first[0], first[1], opposite[0], opposite[1], first[2], first[3], opposite[2], opposite[3]));
    }

    public record Quad(ResourceLocation texture, float x1, float y1, float x2, float y2, float u1, float v1, float u2, float v2) {
    }
}
