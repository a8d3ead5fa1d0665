package com.calroza.adhd_utils.network.packet;

import com.calroza.adhd_utils.ADHDUtils;

import net.minecraft.server.level.ServerPlayer;

public class StopHoldSpaceC2SPacket {
    /**
     * Runs on the server for the player who released space.
     */
    public void handle(ServerPlayer sender) {
        // A release with no earlier press removes nothing.
        ADHDUtils.PLAYERS_HOLDING_SPACE.remove(sender);
    }
}
