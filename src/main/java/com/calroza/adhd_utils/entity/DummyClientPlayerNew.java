/*
 * Bare client-side player built from a level and a game profile that overrides only one boolean
 * check, which always returns false.
 */
package com.calroza.adhd_utils.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;

public class DummyClientPlayerNew extends AbstractClientPlayer {

    public DummyClientPlayerNew(ClientLevel world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public boolean m_7578_() {
        return false;
    }
}
