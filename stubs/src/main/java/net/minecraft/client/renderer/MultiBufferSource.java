// Stand-in for Minecraft's MultiBufferSource: hands out a consumer per render type; BufferSource records the draws.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.Vec3;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<Draw> draws = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return (what, pose) -> draws.add(new Draw(what, type, pose.translation()));
        }

        public record Draw(Object what, RenderType type, Vec3 at) {
        }
    }
}
