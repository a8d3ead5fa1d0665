/*
 * Keeps callbacks in registration order and, on each fire call, runs every one in that order with
 * one shared ADHDPlayerRightClickEvent.
 */
package com.calroza.adhd_utils.handler;

import com.calroza.adhd_utils.annotation.ADHDPlayerRightClickEvent;
import com.calroza.adhd_utils.handler.ext.PlayerRightClickCallback;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class RightClickCallbacks {
    /**
     * Duplicates are kept, and each registration runs separately.
     */
    private static final List<PlayerRightClickCallback> CALLBACKS = new ArrayList<>();

    public static void register(PlayerRightClickCallback callback) {
        CALLBACKS.add(callback);
    }

    public static void fire(Player player) {
        var event = new ADHDPlayerRightClickEvent(player);
        for (var callback : CALLBACKS) {
            callback.Run(event);
        }
    }
}
