// Stand-in for Minecraft's ServerLevel: the server's world, recording the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final MinecraftServer server;
    public final List<Particles> particles = new ArrayList<>();
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public record Particles(ParticleOptions type, double x, double y, double z, int count) {
    }

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /**
     * Only records the call and returns count; Minecraft returns how many nearby players it sent
     * the particles to.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }
}
