// Stand-in for Minecraft's BlockEntityRenderDispatcher: only passed around.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
