// Stand-in for Minecraft's MultiBufferSource: hands out one vertex buffer per RenderType; the BufferSource records what each batch drew.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> building = new LinkedHashMap<>();
        private final Map<RenderType, List<BufferBuilder.Vertex>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            return building.computeIfAbsent(renderType, type -> new BufferBuilder());
        }

        /** endBatch: draws (records) every pending batch. */
        public void m_109911_() {
            for (RenderType type : new ArrayList<>(building.keySet())) {
                m_109912_(type);
            }
        }

        /** endBatch of one render type. */
        public void m_109912_(RenderType renderType) {
            BufferBuilder builder = building.remove(renderType);
            if (builder != null && !builder.getVertices().isEmpty()) {
                drawn.computeIfAbsent(renderType, type -> new ArrayList<>()).addAll(builder.getVertices());
            }
        }

        /** What has been drawn, per render type (and so per texture), since the last clearDrawn. */
        public Map<RenderType, List<BufferBuilder.Vertex>> getDrawn() {
            return Collections.unmodifiableMap(drawn);
        }

        /** The host clears the record at the start of a frame. */
        public void clearDrawn() {
            drawn.clear();
        }
    }
}
