package com.calroza.adhd_utils.handler;

import com.calroza.adhd_utils.ADHDUtils;
import com.calroza.adhd_utils.network.ModNetworking;
import com.calroza.adhd_utils.network.packet.StartHoldSpaceC2SPacket;
import com.calroza.adhd_utils.network.packet.StopHoldSpaceC2SPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "adhd_utils", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HoldSpaceHandler {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // Key events can arrive before a player exists; nothing is tracked or sent then. A dead
        // player can still release space, but not press it.
        if (player == null) return;

        // Only handle space
        if (event.getKey() != GLFW.GLFW_KEY_SPACE) return;

        // Holding space down
        if (event.getAction() == GLFW.GLFW_PRESS && player.m_6084_()) {
            // The client keeps its own set alongside the server message, so both sides agree while
            // the key is down.
            ADHDUtils.PLAYERS_HOLDING_SPACE.add(player);
            ModNetworking.sendToServer(new StartHoldSpaceC2SPacket());
        }
        // Release
        if (event.getAction() == GLFW.GLFW_RELEASE) {
            ADHDUtils.PLAYERS_HOLDING_SPACE.remove(player);
            ModNetworking.sendToServer(new StopHoldSpaceC2SPacket());
        }
    }
}
