/*
 * On the client, each right mouse button press sends a RightClickC2SPacket to the server, but only
 * when a living player exists and mc.f_91080_ is null.
 */
package com.calroza.adhd_utils.handler;

import com.calroza.adhd_utils.network.ModNetworking;
import com.calroza.adhd_utils.network.packet.RightClickC2SPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "adhd_utils", value = Dist.CLIENT)
public class RightClickHandler {

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton.Post event) {
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return;
        // Only the press action passes, so one click, held and then released, sends at most one
        // packet.
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        if (player == null) return;
        // Clicks while mc.f_91080_ is set send nothing.
        if (mc.f_91080_ != null) return;
        if (!player.m_6084_()) return;

        ModNetworking.sendToServer(new RightClickC2SPacket());
    }
}
