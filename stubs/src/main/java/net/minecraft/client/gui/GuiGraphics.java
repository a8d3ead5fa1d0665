// Stand-in for Minecraft's GuiGraphics: records colour changes and blits, with the colour and translation at each blit.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class GuiGraphics {
    private final PoseStack pose;
    private List<Float> color = List.of(1F, 1F, 1F, 1F);
    public final List<List<Float>> colors = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();

    public GuiGraphics(PoseStack pose) {
        this.pose = pose;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280246_(float r, float g, float b, float a) {
        color = List.of(r, g, b, a);
        colors.add(color);
    }

    /**
     * Draws nothing and ignores u, v and the texture sizes; it only records the blit.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        blits.add(new Blit(texture, x, y, w, h, color, pose.translation()));
    }

    public record Blit(ResourceLocation texture, int x, int y, int w, int h, List<Float> color, Vec3 at) {
    }
}
