// Stand-in for Minecraft's ServerPlayer: a player on the server, with its game mode and open menu.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    public AbstractContainerMenu containerMenu;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public boolean m_143403_(GameType gameType) {
        boolean changed = f_8941_.gameType != gameType;
        f_8941_.gameType = gameType;
        return changed;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.gameType == GameType.SPECTATOR;
    }

    public void m_246847_(double dx, double dy, double dz) {
        m_6021_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
    }

    /**
     * Takes a finished menu, unlike Minecraft's openMenu, which takes a MenuProvider and sends a
     * packet.
     */
    public void openMenu(AbstractContainerMenu menu) {
        containerMenu = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
    }

    public void closeContainer() {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, containerMenu));
        // Set to null here; Minecraft resets it to the player's inventory menu.
        containerMenu = null;
    }
}
