/*
 * Renders a dummy player entity as a humanoid model with a fixed slim Steve texture, whatever the
 * entity's stored username. Each call pushes a matrix and flips and shifts it so the model stands
 * on the entity's position. It poses the model, draws it into the render type for that texture,
 * and pops the matrix.
 */
package com.calroza.adhd_utils.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class DummyPlayerRenderer extends EntityRenderer<DummyPlayerEntity> {
    /**
     * Built once from the baked player layer and shared by every entity this renderer draws, so
     * each call poses it again before drawing.
     */
    private final HumanoidModel<DummyPlayerEntity> model;
    private static final ResourceLocation DEFAULT_PLAYER_TEXTURE = new ResourceLocation("minecraft", "textures/entity/player/slim/steve.png");
    public DummyPlayerRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Set up the player renderer layer models
        this.model = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_));
    }

    @Override
    public void m_7392_(DummyPlayerEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Flips the model upright, as living entity renderers do, with its feet at the position.
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        // The translate works in the flipped space, so the negative offset lifts the model 1.501
        // blocks, about the 24-pixel (1.5 block) depth of its feet below the model origin.
        poseStack.m_85837_(0, -1.501, 0);
        // Zero limb swing, swing amount and age give a still pose; only the entity yaw is passed,
        // in the head-yaw slot.
        model.m_6973_(entity, 0, 0, 0, entityYaw, 0);
        // Both flags are false, so no enchantment glint is layered over the model.
        VertexConsumer vertexConsumer = ItemRenderer.m_115184_(buffer,
                model.m_103119_(m_5478_(entity)), false, false);
        // The default overlay and white, fully opaque colour draw the texture untinted, with no
        // hurt flash.
        model.m_7695_(poseStack, vertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        // Pops the matrix pushed at the start so the caller's stack stays balanced.
        poseStack.m_85849_();
    }

    // Provide a default texture location for the entity
    @Override
    public ResourceLocation m_5478_(DummyPlayerEntity entity) {
        return DEFAULT_PLAYER_TEXTURE;
    }
}
