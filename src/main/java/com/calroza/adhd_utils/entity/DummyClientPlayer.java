/*
 * Client-only player entity that renders with a supplied skin texture and shows every model part.
 * It never reports being in water, so its swimming state follows only its pose.
 */
package com.calroza.adhd_utils.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.PlayerModelPart;

public class DummyClientPlayer extends AbstractClientPlayer {
    private final ResourceLocation skin;
    public final String username;

    public DummyClientPlayer(ClientLevel level, GameProfile profile, ResourceLocation skin) {
        super(level, profile);
        this.skin = skin;
        // The name is copied out of the profile so callers can read it directly.
        this.username = profile.getName();
        m_7910_(0f);
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public ResourceLocation m_108560_() {
        return skin;
    }


    @Override
    public boolean m_36170_(PlayerModelPart part) {
        // Every model part is reported as shown, whatever the player settings say.
        return true;
    }

    @Override
    public boolean m_6069_() {
        // Because m_6067_ is fixed to false, this is true only while the pose is SWIMMING.
        return this.m_20089_() == Pose.SWIMMING || this.m_6067_();
    }

    @Override
    public boolean canStartSwimming() {
        return true;
    }

    @Override
    public boolean m_6067_() {
        return false;
    }
}
