// Minecraft stand-in (host): hands out vertex consumers; the buffer source records each draw's type and light.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {

    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {

        public record Draw(RenderType type, int light) {
            @Override
            public String toString() {
                return type + " light block=" + LightTexture.m_109883_(light) + " sky=" + LightTexture.m_109894_(light);
            }
        }

        private final List<Draw> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new VertexConsumer() {
                @Override
                public VertexConsumer m_85969_(int packedLight) {
                    drawn.add(new Draw(type, packedLight));
                    return this;
                }
            };
        }

        /** Ends the batch: returns what was drawn since the last one. */
        public List<Draw> endBatch() {
            List<Draw> batch = List.copyOf(drawn);
            drawn.clear();
            return batch;
        }
    }
}
