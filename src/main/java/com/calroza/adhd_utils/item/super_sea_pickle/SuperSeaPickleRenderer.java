/*
 * Item renderer that draws one fixed block state in place of an item model. It takes the block
 * renderer from the Minecraft instance on every call.
 */
package com.calroza.adhd_utils.item.super_sea_pickle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SuperSeaPickleRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Computed once per renderer and reused for every stack, so every stack is drawn the same
     * whatever data it carries.
     */
    private final BlockState pickleState = Blocks.f_50567_.m_49966_();

    public SuperSeaPickleRenderer() {
        // BlockEntityWithoutLevelRenderer needs these two objects, and both come from
        // Minecraft.m_91087_().
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Minecraft mc = Minecraft.m_91087_();
        BlockRenderDispatcher blockRenderer = mc.m_91289_();

        // Keep the two poseStack calls paired around the draw.
        poseStack.m_85836_();
        blockRenderer.m_110912_(pickleState, poseStack, buffer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
