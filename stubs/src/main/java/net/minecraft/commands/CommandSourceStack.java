// Stand-in for Minecraft's CommandSourceStack: who runs a command, at what permission level, and the feedback sent back.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final List<Component> feedback = new ArrayList<>();
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    /**
     * This stub only stores the message and ignores broadcast, which in Minecraft can also notify
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        feedback.add(message.get());
    }
}
