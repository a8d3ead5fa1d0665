package com.calroza.adhd_utils.network.packet;

import com.calroza.adhd_utils.handler.RightClickCallbacks;

import net.minecraft.server.level.ServerPlayer;

public class RightClickC2SPacket {
    /**
     * Runs on the server for the player who pressed the right mouse button.
     */
    public void handle(ServerPlayer sender) {
        // Every registered callback runs for this player, on the server thread.
        RightClickCallbacks.fire(sender);
    }
}
