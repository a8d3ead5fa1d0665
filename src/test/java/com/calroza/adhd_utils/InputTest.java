/*
 * Drives the client's key and mouse input and checks what reaches the server. Pressing and
 * releasing space adds and then removes the player in PLAYERS_HOLDING_SPACE. A right click runs
 * the registered right-click callbacks with the server-side player. The rest checks that another
 * key, a release, a left click, a click behind an open screen, a dead player and no player send
 * nothing.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.calroza.adhd_utils.handler.RightClickCallbacks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;

class InputTest {
    static final int SPACE = GLFW.GLFW_KEY_SPACE, RIGHT = GLFW.GLFW_MOUSE_BUTTON_RIGHT, PRESS = GLFW.GLFW_PRESS;

    @Test
    void spaceAndRightPressReachTheServerOnlyFromALivePlayerInGame() {
        Host.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        mc.joinWorld(Host.server, "Dev");
        LocalPlayer client = mc.f_91074_;
        // The server copy of the client's player is found by UUID, so both sides can be checked.
        ServerPlayer server = Host.server.getPlayer(client.m_20148_());

        mc.pressKey(SPACE, PRESS);
        // A space press marks both the client player and its server copy as holding space.
        assertTrue(ADHDUtils.isHoldingSpace(client) && ADHDUtils.isHoldingSpace(server));
        mc.pressKey(SPACE, GLFW.GLFW_RELEASE);
        assertTrue(ADHDUtils.PLAYERS_HOLDING_SPACE.isEmpty());

        List<Player> clicked = new ArrayList<>();
        RightClickCallbacks.register(event -> clicked.add(event.player));
        // Output is captured so the server's log line for the click can be checked.
        String out = Host.output(() -> mc.clickMouse(RIGHT, PRESS));
        assertEquals(List.of(server), clicked);
        assertTrue(out.contains("[SERVER] right click happened"), out);

        // None of these sends anything.
        mc.pressKey(GLFW.GLFW_KEY_A, PRESS);
        mc.clickMouse(RIGHT, GLFW.GLFW_RELEASE);
        mc.clickMouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, PRESS);
        mc.f_91080_ = new Screen();
        mc.clickMouse(RIGHT, PRESS);
        mc.f_91080_ = null;
        // With the player dead, neither a click nor a space press may reach the server.
        client.m_6469_(client.m_9236_().m_269111_().m_269341_(), 100);
        assertFalse(client.m_6084_());
        mc.clickMouse(RIGHT, PRESS);
        mc.pressKey(SPACE, PRESS);
        // With no local player at all, input is dropped.
        mc.f_91074_ = null;
        mc.clickMouse(RIGHT, PRESS);
        mc.pressKey(SPACE, PRESS);
        // Still one click and nobody holding space, so none of the inputs above reached the
        // server.
        assertEquals(1, clicked.size());
        assertTrue(ADHDUtils.PLAYERS_HOLDING_SPACE.isEmpty());
    }
}
