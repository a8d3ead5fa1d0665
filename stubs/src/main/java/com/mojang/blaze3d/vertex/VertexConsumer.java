// Stand-in for Minecraft's VertexConsumer: takes what a model or block asks to draw, at the pose's translation.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void draw(Object what, PoseStack pose);
}
