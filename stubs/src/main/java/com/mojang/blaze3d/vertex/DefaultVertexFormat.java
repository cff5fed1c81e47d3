// Blaze3D's DefaultVertexFormat: position with texture coordinates
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85817_ = new VertexFormat();
}
