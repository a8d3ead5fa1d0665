// Stand-in for Minecraft's ItemRenderer: glint-free buffers, and item drawing through an item's custom renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    /**
     * This stub ignores isItem and glint and returns the plain buffer, whereas Minecraft adds a
     * glint buffer when glint is set.
     */
    public static VertexConsumer m_115184_(MultiBufferSource buffers, RenderType type, boolean isItem, boolean glint) {
        return buffers.m_6299_(type);
    }

    public static void render(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        IClientItemExtensions extensions = stack.getItem().clientExtensions;
        BlockEntityWithoutLevelRenderer custom = extensions == null ? null : extensions.getCustomRenderer();
        if (custom != null) custom.m_108829_(stack, context, pose, buffers, light, overlay);
        else buffers.m_6299_(new RenderType("item", null)).draw(stack, pose);
    }
}
