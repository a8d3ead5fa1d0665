/*
 * Tests the harnessed ender pearl and the raycast teleport behind it. use() stands the player at a
 * fixed spot and uses a pearl from the main hand. assertAt() then checks where the player ended up
 * and the sounds and particles logged at the start and end points. Cases cover landing on a block
 * in range, landing in front of it when the space above is blocked, a block out of range, a silent
 * teleport and the Enderman ability.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.calroza.adhd_utils.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.NetworkEvent;

class EnderPearlTest {
    final ServerLevel level = Host.start(Dist.DEDICATED_SERVER).overworld();
    final ServerPlayer player = Host.player("Steve");
    final Item pearl = ModItems.HARNESSED_ENDER_PEARL.get();
    /**
     * Where the player last stood; it is the expected x of the first sound and particle.
     */
    double ox;

    // Stands at (x, 64, 0.5), eyes at y 65.62 (cell 65), looking toward +z.
    void stand(double x) {
        player.m_6034_(ox = x, 64, 0.5);
        // Clearing the logs lets each assertAt see only this use's sounds and particles.
        level.sounds.clear();
        level.particles.clear();
    }

    void use(double x) {
        stand(x);
        ItemStack stack = new ItemStack(pearl);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Use hands back the same stack and marks it as the item in use.
        assertSame(stack, pearl.m_7203_(level, player, InteractionHand.MAIN_HAND).object());
        assertSame(stack, player.getUseItem());
    }

    /**
     * sounds and particles give how many of the two expected entries, start then end, must be
     * logged; 0 means none.
     */
    void assertAt(double x, double y, double z, int sounds, int particles) {
        assertEquals(List.of(x, y, z), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        var s = List.of(new Level.Sound(SoundEvents.f_11852_, ox, 64, 0.5, 1, 1), new Level.Sound(SoundEvents.f_11852_, x, y, z, 1, 1));
        var p = List.of(new ServerLevel.Particles(ParticleTypes.f_123760_, ox, 64, 0.5, 32), new ServerLevel.Particles(ParticleTypes.f_123760_, x, y, z, 32));
        assertEquals(s.subList(0, sounds), level.sounds);
        assertEquals(p.subList(0, particles), level.particles);
    }

    @Test
    void pearlLandsOnOrBesideTheBlockInRangeAndCoolsDown() {
        Host.fill(level, Blocks.f_50069_, 0, 65, 14, 0, 65, 14);
        use(0.5);
        // The block is at (0, 65, 14), so the player lands on top of it, centred at (0.5, 66,
        // 14.5).
        assertAt(0.5, 66, 14.5, 2, 2);
        // The pearl is on cooldown at five checks, with a tick after each, and free after the
        // fifth tick.
        for (int i = 0; i < 5; i++, Host.server.tick()) assertTrue(player.m_36335_().isOnCooldown(pearl));
        assertFalse(player.m_36335_().isOnCooldown(pearl));

        // The second block above is solid: it lands in front of the north face.
        Host.fill(level, Blocks.f_50069_, 0, 67, 14, 0, 67, 14);
        use(0.5);
        assertAt(0.5, 65, 13.5, 2, 2);

        // The ray ends at z 15.5, short of a block in cell 16.
        Host.fill(level, Blocks.f_50016_, 0, 65, 14, 0, 65, 14);
        Host.fill(level, Blocks.f_50069_, 0, 65, 16, 0, 65, 16);
        use(0.5);
        // No hit: the player stays put and nothing is logged.
        assertAt(0.5, 64, 0.5, 0, 0);
    }

    @Test
    void quietRaycastTeleportAndEndermanAbility() {
        Host.fill(level, Blocks.f_50069_, 3, 65, 20, 3, 65, 20);
        stand(3.5);
        // Range 20 reaches the block at z 20; with both flags false the move logs no sound or
        // particle.
        ADHDUtils.raycastBlockTeleport(player, 20, false, false);
        assertAt(3.5, 66, 20.5, 0, 0);

        stand(3.5);
        var ctx = new NetworkEvent.Context(player);
        // It fails for the block at (5, 50, 5) and leaves the player in place with nothing logged.
        assertFalse(ADHDUtils.PerformEndermanAbility(() -> ctx, new BlockPos(5, 50, 5)));
        assertAt(3.5, 64, 0.5, 0, 0);
        assertTrue(ADHDUtils.PerformEndermanAbility(() -> ctx, new BlockPos(3, 65, 20)));
        // On success the player lands on the block, both sounds play and no particles spawn.
        assertAt(3.5, 66, 20.5, 2, 0);
    }
}
