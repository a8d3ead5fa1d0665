package com.calroza.adhd_utils.annotation;

import net.minecraft.world.entity.player.Player;

/**
 * Event carrying the player that right-clicked.
 */
public class ADHDPlayerRightClickEvent extends ADHDEvent {

    /**
     * Public and mutable, so any listener can replace the player seen by listeners after it.
     */
    public Player player;

    public ADHDPlayerRightClickEvent(Player player) {
        this.player = player;
    }

}
