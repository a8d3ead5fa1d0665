/*
 * Casts a ray from a server player's eyes along their look direction, then moves the player onto
 * or beside the block it hits. getPlayerBlockHitResultOnly traces from the eye position to a point
 * range blocks away. teleportToLookingBlock calls it with fluids set to NONE. If the cell above
 * the hit block and the one above that are both clear, the player lands centred on top; otherwise
 * they land in the cell touching the hit face. The same sound and particle burst plays at the
 * start point and again at the end point.
 */
package com.calroza.adhd_utils.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Helpers {
    public static void teleportToLookingBlock(ServerPlayer player, float blockTPRange)
    {
        ServerLevel level = player.m_284548_();
        BlockHitResult result = getPlayerBlockHitResultOnly(level, player, blockTPRange, ClipContext.Fluid.NONE);

        // Any result type other than BLOCK ends the method with no move, sound or particles.
        if (result.m_6662_() == HitResult.Type.BLOCK)
        {
            BlockPos blockPos = result.m_82425_();
            BlockPos above1 = blockPos.m_7494_();
            BlockPos above2 = blockPos.m_6630_(2);

            // Check if two blocks above are clear
            boolean clearAbove = !level.m_8055_(above1).m_280296_() &&
                    !level.m_8055_(above2).m_280296_();

            if (clearAbove) {
                // Teleport to the block above
                double x = above1.m_123341_() + 0.5;
                double y = above1.m_123342_();
                double z = above1.m_123343_() + 0.5;

                // The effect plays at the old position before the move and again at the new one,
                // so both ends of the jump show it.
                level.m_6263_(null, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                level.m_8767_(ParticleTypes.f_123760_, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, 32, 0.5, 1.0, 0.5, 0.1);

                player.m_6021_(x, y, z);

                level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                level.m_8767_(ParticleTypes.f_123760_, x, y, z, 32, 0.5, 1.0, 0.5, 0.1);
            } else {
                // Teleport to the block next to the face that was hit
                Direction hitDir = result.m_82434_();
                // Steps one cell out of the hit face. For example, hitting the side of a wall puts
                // the player in the cell in front of that side.
                BlockPos offsetPos = blockPos.m_121945_(hitDir);

                double x = offsetPos.m_123341_() + 0.5;
                double y = offsetPos.m_123342_();
                double z = offsetPos.m_123343_() + 0.5;

                level.m_6263_(null, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                level.m_8767_(ParticleTypes.f_123760_, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, 32, 0.5, 1.0, 0.5, 0.1);

                player.m_6021_(x, y, z);

                level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                level.m_8767_(ParticleTypes.f_123760_, x, y, z, 32, 0.5, 1.0, 0.5, 0.1);
            }
        }
    }

    public static BlockHitResult getPlayerBlockHitResultOnly(Level level, Player player, float range, ClipContext.Fluid fluidMode) {
        Vec3 eyePos = player.m_146892_(); // eye position
        Vec3 lookVec = player.m_20154_(); // direction the player is facing

        // The end point is the eye position plus the look vector times range. With range 5 and a
        // look vector of (1, 0, 0), the ray ends 5 blocks along x from the eyes.
        Vec3 target = eyePos.m_82549_(lookVec.m_82490_(range)); // end point of the ray

        // OUTLINE picks the block shapes to test against. The fluid mode comes from the caller,
        // and NONE lets the ray pass through fluids.
        ClipContext context = new ClipContext(
                eyePos,
                target,
                ClipContext.Block.OUTLINE,
                fluidMode,
                player
        );

        return level.m_45547_(context);
    }
}
