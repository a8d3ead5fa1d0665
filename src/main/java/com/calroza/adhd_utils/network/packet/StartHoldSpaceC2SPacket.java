package com.calroza.adhd_utils.network.packet;

import com.calroza.adhd_utils.ADHDUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StartHoldSpaceC2SPacket {
    public StartHoldSpaceC2SPacket() {
    }

    public StartHoldSpaceC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Here we are on the server
            ServerPlayer player = context.getSender();
            if (player != null) {
                ADHDUtils.PLAYERS_HOLDING_SPACE.add(player);
            }
        });
        context.setPacketHandled(true);
    }
}
