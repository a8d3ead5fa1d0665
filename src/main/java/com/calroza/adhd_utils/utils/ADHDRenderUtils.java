/*
 * Draws a colour over the full width and height read from the client whenever the player health
 * overlay's pre-render event fires, by stretching a white texture tinted with the given r, g, b, a
 * values, then resetting the tint to opaque white.
 */
package com.calroza.adhd_utils.utils;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;

@OnlyIn(Dist.CLIENT)
public class ADHDRenderUtils {

    private static final ResourceLocation WHITE_SQUARE =
            new ResourceLocation("adhd_utils", "textures/misc/white_square.png");

    public static void drawColorBehindHUD(RenderGuiOverlayEvent.Pre event, float r, float g, float b, float a)
    {
        // Only the player health overlay's event draws anything; every other overlay id returns
        // without touching the graphics state.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id()))
        {
            Minecraft mc = Minecraft.m_91087_();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int width = mc.m_91268_().m_85445_();
            int height = mc.m_91268_().m_85446_();
            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();
            // This -800 value is set between the m_85836_ call above and the m_85849_ call at the
            // end, so later drawing on this stack does not get it.
            poseStack.m_252880_(0.0F, 0.0F, -800.0F);
            guiGraphics.m_280246_(r, g, b, a);
            // The whole 20 by 20 region is stretched over width by height, so the tint covers that
            // full area.
            guiGraphics.m_280411_(WHITE_SQUARE, 0, 0, width, height, 0F, 0F, 20, 20, 20, 20);
            // Resets the colour to 1, 1, 1, 1 so later drawing is not tinted.
            guiGraphics.m_280246_(1F, 1F, 1F, 1F);
            poseStack.m_85849_();
        }
    }
}
