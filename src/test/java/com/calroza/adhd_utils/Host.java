/*
 * Shared setup for the tests. start() loads the mod for a dist and starts the server. player()
 * adds a named player to that server, fill() sets blocks in a box, and output() captures what an
 * action prints.
 */
package com.calroza.adhd_utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part for the tests: each test class runs in its own JVM, loads the mod once for its
 * dist and starts the server.
 */
public final class Host {
    public static MinecraftServer server;

    public static MinecraftServer start(Dist dist) {
        ModLoader.load(dist);
        // Only the first call starts a server; later calls in the same JVM reuse it, though
        // ModLoader.load runs on every call.
        if (server == null) {
            server = ModLoader.startServer();
        }
        return server;
    }

    public static ServerPlayer player(String name) {
        // The UUID comes from the name bytes, so a name always maps to the same UUID, e.g. Steve
        // in every test class.
        ServerPlayer player = new ServerPlayer(server.overworld(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        server.addPlayer(player);
        return player;
    }

    /**
     * Both corners are inclusive, so (0, 65, 14) to (0, 65, 14) sets one block; a start above its
     * end sets none on that axis.
     */
    public static void fill(Level level, Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
                }
            }
        }
    }

    public static String output(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes each print into the buffer at once, so nothing is lost when the stream
        // is swapped back.
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            // Restored in finally so a throwing action does not leave System.out redirected for
            // later tests.
            System.setOut(original);
        }
        return out.toString();
    }
}
