// Stand-in for Minecraft's ServerChunkCache: records the packets broadcast about entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_8445_(Entity entity, Packet<?> packet) {
        sent.add(packet);
    }
}
