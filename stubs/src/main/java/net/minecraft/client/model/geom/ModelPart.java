// Stand-in for Minecraft's ModelPart: a posed part with cubes and named children; rendering sends each cube face as a quad through the PoseStack.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
    /** x */
    public float f_104200_;
    /** y */
    public float f_104201_;
    /** z */
    public float f_104202_;
    /** xRot */
    public float f_104203_;
    /** yRot */
    public float f_104204_;
    /** zRot */
    public float f_104205_;
    /** visible */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** loadPose */
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
    }

    /** setInitialPose: the pose resetPose goes back to (set when baked) */
    public void m_233560_(PartPose pose) {
        this.initialPose = pose;
    }

    /** resetPose: back to the baked pose */
    public void m_233569_() {
        m_171322_(initialPose);
    }

    /** setPos */
    public void m_104227_(float x, float y, float z) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
    }

    /** offsetPos: an animation's position channel */
    public void m_252854_(Vector3f offset) {
        f_104200_ += offset.x();
        f_104201_ += offset.y();
        f_104202_ += offset.z();
    }

    /** offsetRotation: an animation's rotation channel */
    public void m_253123_(Vector3f offset) {
        f_104203_ += offset.x();
        f_104204_ += offset.y();
        f_104205_ += offset.z();
    }

    /** hasChild */
    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    /** getAllParts: this part and every descendant */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** copyFrom */
    public void m_104315_(ModelPart other) {
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    /** render: this part's cubes and then its children, under this part's offset and rotation */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) {
            return;
        }
        poseStack.m_85836_();
        m_104299_(poseStack);
        PoseStack.Pose pose = poseStack.m_85850_();
        // Every visible part draws its own cubes here; the game's ModelPart also has a skipDraw
        // flag that leaves the part's own cubes undrawn while its children still render, and this
        // stub has no such flag.
        for (Cube cube : cubes) {
            cube.m_171332_(pose, consumer, light, overlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** translateAndRotate: offset in pixels (1/16 block), rotation Z then Y then X */
    public void m_104299_(PoseStack poseStack) {
        // Only offset and rotation are applied here; the game's part also keeps xScale, yScale and
        // zScale, which start at 1, and scales the pose stack when any of them is not 1.
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }

    /** A box: six textured faces laid out on the texture the vanilla way. */
    public static class Cube {
        /**
         * Only the six faces are kept; the game's cube also exposes its box bounds as public
         * fields minX to maxZ.
         */
        private final Polygon[] polygons;
        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            float minX = x - growX;
            float minY = y - growY;
            float minZ = z - growZ;
            float maxX = x + width + growX;
            float maxY = y + height + growY;
            float maxZ = z + depth + growZ;
            if (mirror) {
                float swap = maxX;
                maxX = minX;
                minX = swap;
            }
            Vertex v0 = new Vertex(minX, minY, minZ, 0.0F, 0.0F);
            Vertex v1 = new Vertex(maxX, minY, minZ, 0.0F, 8.0F);
            Vertex v2 = new Vertex(maxX, maxY, minZ, 8.0F, 8.0F);
            Vertex v3 = new Vertex(minX, maxY, minZ, 8.0F, 0.0F);
            Vertex v4 = new Vertex(minX, minY, maxZ, 0.0F, 0.0F);
            Vertex v5 = new Vertex(maxX, minY, maxZ, 0.0F, 8.0F);
            Vertex v6 = new Vertex(maxX, maxY, maxZ, 8.0F, 8.0F);
            Vertex v7 = new Vertex(minX, maxY, maxZ, 8.0F, 0.0F);
            float u0 = texU;
            float u1 = texU + depth;
            float u2 = texU + depth + width;
            float u3 = texU + depth + width + width;
            float u4 = texU + depth + width + depth;
            float u5 = texU + depth + width + depth + width;
            float t0 = texV;
            float t1 = texV + depth;
            float t2 = texV + depth + height;
            polygons = new Polygon[] {
                new Polygon(new Vertex[] {v5, v4, v0, v1}, u1, t0, u2, t1, texWidth, texHeight, mirror, 0, -1, 0),
                new Polygon(new Vertex[] {v2, v3, v7, v6}, u2, t1, u3, t0, texWidth, texHeight, mirror, 0, 1, 0),
                new Polygon(new Vertex[] {v0, v4, v7, v3}, u0, t1, u1, t2, texWidth, texHeight, mirror, -1, 0, 0),
                new Polygon(new Vertex[] {v1, v0, v3, v2}, u1, t1, u2, t2, texWidth, texHeight, mirror, 0, 0, -1),
                new Polygon(new Vertex[] {v5, v1, v2, v6}, u2, t1, u4, t2, texWidth, texHeight, mirror, 1, 0, 0),
                new Polygon(new Vertex[] {v4, v5, v6, v7}, u4, t1, u5, t2, texWidth, texHeight, mirror, 0, 0, 1),
            };
        }

        /** compile: sends the six faces as quads */
        public void m_171332_(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normalMatrix = pose.m_252943_();
            for (Polygon polygon : polygons) {
                Vector3f normal = normalMatrix.transform(new Vector3f(polygon.normal));
                for (Vertex vertex : polygon.vertices) {
                    Vector4f position = matrix.transform(new Vector4f(vertex.x / 16.0F, vertex.y / 16.0F, vertex.z / 16.0F, 1.0F));
                    consumer.m_5954_(position.x(), position.y(), position.z(), red, green, blue, alpha, vertex.u, vertex.v,
                            overlay, light, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }

    static final class Vertex {
        final float x;
        final float y;
        final float z;
        final float u;
        final float v;

        Vertex(float x, float y, float z, float u, float v) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.u = u;
            this.v = v;
        }

        Vertex remap(float u, float v) {
            return new Vertex(x, y, z, u, v);
        }
    }

    static final class Polygon {
        final Vertex[] vertices;
        final Vector3f normal;

        Polygon(Vertex[] vertices, float u0, float v0, float u1, float v1, float texWidth, float texHeight, boolean mirror,
                float normalX, float normalY, float normalZ) {
            vertices[0] = vertices[0].remap(u1 / texWidth, v0 / texHeight);
            vertices[1] = vertices[1].remap(u0 / texWidth, v0 / texHeight);
            vertices[2] = vertices[2].remap(u0 / texWidth, v1 / texHeight);
            vertices[3] = vertices[3].remap(u1 / texWidth, v1 / texHeight);
            if (mirror) {
                for (int i = 0; i < vertices.length / 2; i++) {
                    Vertex swap = vertices[i];
                    vertices[i] = vertices[vertices.length - 1 - i];
                    vertices[vertices.length - 1 - i] = swap;
                }
            }
            this.vertices = vertices;
            this.normal = new Vector3f(mirror ? -normalX : normalX, normalY, normalZ);
        }
    }
}
