package com.calroza.adhd_utils.entity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Motionless mob standing in for a player, with a synced username and a profile derived from it.
 */
public class DummyPlayerEntity extends Mob {

    public static AttributeSupplier.Builder createAttributes() {
        // 20 health and zero speed, so attributes never move it.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)  // Set max health
                .m_22268_(Attributes.f_22279_, 0.0D);    // Set movement speed
    }

    // Define a synced entity data accessor to store the username
    private static final EntityDataAccessor<String> USERNAME = SynchedEntityData.m_135353_(DummyPlayerEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Built lazily from the username; setUsername rebuilds it, but a username change that arrives
     * only by sync leaves the old profile cached.
     */
    private GameProfile gameProfile = null;

    public DummyPlayerEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_20124_(Pose.SWIMMING);
    }

    @Override
    public boolean m_6069_() {
        return true;
    }

    @Override
    public boolean m_6067_() {
        return true;
    }

    // Tick does nothing so the dummy stays still
    @Override
    public void m_8119_() {
        // no logic!!
    }

    // Override the goal registration to avoid adding any goals
    @Override
    protected void m_8099_() {
        // no goals
    }

    // Helper method to set and sync the username
    public void setUsername(String name) {
        this.f_19804_.m_135381_(USERNAME, name);
        this.updateGameProfile(); // Update GameProfile after setting the username
    }

    // Helper method to get the username
    public String getUsername() {
        return this.f_19804_.m_135370_(USERNAME);
    }

    // Method to retrieve the GameProfile based on the synced username
    public GameProfile getGameProfile() {
        if (gameProfile == null) {
            String username = getUsername();
            // Name-based UUID: the same username always gives the same UUID, with no account
            // lookup.
            gameProfile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes()), username);
        }
        return gameProfile;
    }

    // Rebuild the GameProfile from the synced username
    public void updateGameProfile() {
        String username = getUsername();
        gameProfile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes()), username); // Name-based UUID
    }

    // Initialize synced data fields
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every synced field must be defined here before any get or set; "Steve" is the default
        // name.
        this.f_19804_.m_135372_(USERNAME, "Steve"); // Set default username
    }
}
