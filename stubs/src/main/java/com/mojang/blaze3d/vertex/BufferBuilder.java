// Stand-in for Minecraft's BufferBuilder: a VertexConsumer that records each finished vertex in a list instead of uploading it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's BufferBuilder packs vertices into a byte buffer laid out by a vertex format; here
 * each endVertex adds a Vertex record to a list read through getVertices, and elements left unset
 * carry over from the previous vertex.
 */
public class BufferBuilder implements VertexConsumer {
    /** One finished vertex: position, colour (0..255), uv, overlay uv, light uv and normal. */
    public record Vertex(double x, double y, double z, int red, int green, int blue, int alpha, float u, float v,
            int overlayU, int overlayV, int lightU, int lightV, float normalX, float normalY, float normalZ) {
    }

    private final List<Vertex> vertices = new ArrayList<>();
    private double x;
    private double y;
    private double z;
    private int red = 255;
    private int green = 255;
    private int blue = 255;
    private int alpha = 255;
    private float u;
    private float v;
    private int overlayU;
    private int overlayV;
    private int lightU;
    private int lightV;
    private float normalX;
    private float normalY;
    private float normalZ;

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        this.overlayU = u;
        this.overlayV = v;
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        this.lightU = u;
        this.lightV = v;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        this.normalX = x;
        this.normalY = y;
        this.normalZ = z;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlayU, overlayV, lightU, lightV, normalX, normalY, normalZ));
    }

    /** The vertices finished so far. */
    public List<Vertex> getVertices() {
        return Collections.unmodifiableList(vertices);
    }
}
