/*
 * Sets up one Forge simple channel for client-to-server messages that carry no payload. register()
 * must run before any sendToServer call, since both use the static INSTANCE it assigns. It opens
 * the channel and adds three message types through message(), which gives each the next id, an
 * empty encoder, a decoder that just builds a new instance, and a handler that runs on the server
 * thread for the sending player.
 */
package com.calroza.adhd_utils.network;

import com.calroza.adhd_utils.ADHDUtils;
import com.calroza.adhd_utils.network.packet.RightClickC2SPacket;
import com.calroza.adhd_utils.network.packet.StartHoldSpaceC2SPacket;
import com.calroza.adhd_utils.network.packet.StopHoldSpaceC2SPacket;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /**
     * Both sides report this string and accept only an equal one, so a client and server with
     * different values are refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    /**
     * Ids start at 0 and rise in registration order, so the three messages get 0, 1 and 2, and
     * both sides must register them in the same order for an id to mean the same message.
     */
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

        message(StartHoldSpaceC2SPacket.class, StartHoldSpaceC2SPacket::new, StartHoldSpaceC2SPacket::handle);
        message(StopHoldSpaceC2SPacket.class, StopHoldSpaceC2SPacket::new, StopHoldSpaceC2SPacket::handle);
        message(RightClickC2SPacket.class, RightClickC2SPacket::new, RightClickC2SPacket::handle);
    }

    /**
     * The messages carry no data: the server takes the player from the connection and runs the
     * message's handler for it on the server thread.
     */
    private static <MSG> void message(Class<MSG> type, Supplier<MSG> factory, BiConsumer<MSG, ServerPlayer> handler) {
        // Nothing is written on encode and the decoder ignores the buffer, so the three messages
        // differ on the wire only by their id.
        INSTANCE.registerMessage(id(), type, (message, buf) -> {}, buf -> factory.get(), (message, supplier) -> {
            NetworkEvent.Context context = supplier.get();
            // enqueueWork defers the handler to the main server thread, so player and world state
            // are not touched from the network thread.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                // getSender() can return null; then the handler is skipped and the message has no
                // effect.
                if (sender != null) {
                    handler.accept(message, sender);
                }
            });
            // Marked handled at once, before the queued work runs, so Forge does not treat the
            // packet as unhandled.
            context.setPacketHandled(true);
        });
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
