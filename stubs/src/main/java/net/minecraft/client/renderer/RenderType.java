// Stand-in for Minecraft's RenderType: a named kind of draw and the texture it uses (null for none).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
}
