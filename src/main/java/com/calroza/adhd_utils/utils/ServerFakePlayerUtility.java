/*
 * Gets a Forge FakePlayer with a name-based UUID made from the username, places it with m_6021_,
 * calls m_20334_ with zeros and passes it to level.m_7967_.
 */
package com.calroza.adhd_utils.utils;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

public class ServerFakePlayerUtility {
    public static FakePlayer makeDeadPlayer(ServerLevel level, String username, Vec3 position)
    {
        // Same name-based UUID as the client dummies, so one username maps to one UUID in both
        // places.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes()), username);
        FakePlayer dummy = FakePlayerFactory.get(level, profile);
        dummy.m_6021_(position.f_82479_, position.f_82480_, position.f_82481_);
        dummy.m_20334_(0, 0, 0);
        level.m_7967_(dummy);
        return dummy;
    }
}
