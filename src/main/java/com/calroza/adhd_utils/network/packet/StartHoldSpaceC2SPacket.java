package com.calroza.adhd_utils.network.packet;

import com.calroza.adhd_utils.ADHDUtils;

import net.minecraft.server.level.ServerPlayer;

public class StartHoldSpaceC2SPacket {
    /**
     * Runs on the server for the player who pressed space.
     */
    public void handle(ServerPlayer sender) {
        // The player stays in this collection until a stop message removes them.
        ADHDUtils.PLAYERS_HOLDING_SPACE.add(sender);
    }
}
