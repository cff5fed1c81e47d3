// Blaze3D's BufferBuilder: collects vertices, positions transformed by the pose matrix, with their UVs
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    private final List<float[]> vertices = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices.clear();
    }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        // Only the transformed x and y are kept here, while Blaze3D's builder also writes z, into
        // a byte buffer.
        vertices.add(new float[] {position.x, position.y, 0, 0});
        return this;
    }

    public BufferBuilder m_7421_(float u, float v) {
        float[] vertex = vertices.get(vertices.size() - 1);
        vertex[2] = u;
        vertex[3] = v;
        return this;
    }

    public void m_5752_() {
    }

    public RenderedBuffer m_231175_() {
        return new RenderedBuffer(List.copyOf(vertices));
    }

    public record RenderedBuffer(List<float[]> vertices) {
    }
}
