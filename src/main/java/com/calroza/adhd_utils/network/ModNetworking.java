package com.calroza.adhd_utils.network;

import com.calroza.adhd_utils.ADHDUtils;
import com.calroza.adhd_utils.network.packet.RightClickC2SPacket;
import com.calroza.adhd_utils.network.packet.StartHoldSpaceC2SPacket;
import com.calroza.adhd_utils.network.packet.StopHoldSpaceC2SPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(ADHDUtils.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals);

        INSTANCE.registerMessage(id(), StartHoldSpaceC2SPacket.class, StartHoldSpaceC2SPacket::toBytes,
                StartHoldSpaceC2SPacket::new, StartHoldSpaceC2SPacket::handle);
        INSTANCE.registerMessage(id(), StopHoldSpaceC2SPacket.class, StopHoldSpaceC2SPacket::toBytes,
                StopHoldSpaceC2SPacket::new, StopHoldSpaceC2SPacket::handle);
        INSTANCE.registerMessage(id(), RightClickC2SPacket.class, RightClickC2SPacket::toBytes,
                RightClickC2SPacket::new, RightClickC2SPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
