// Stand-in for Minecraft's AbstractClientPlayer: a player on the client, with the default skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ResourceLocation m_108560_() {
        // Always Steve; Minecraft uses the player's skin or a UUID default.
        return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    }
}
