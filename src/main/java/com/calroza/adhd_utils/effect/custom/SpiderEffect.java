package com.calroza.adhd_utils.effect.custom;

import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SpiderEffect extends MobEffect {
    public SpiderEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8800FF);
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // Runs only on the server side and never for spectators.
            if (player.m_9236_().f_46443_ || player.m_5833_()) return;

            // Only apply effect if player is sneaking
            if (!player.m_6047_()) return;

            // Check for a wall ahead in the direction the player is looking
            Vec3 look = player.m_20154_();
            // Shifts the hitbox 0.1 block along the horizontal look direction; vertical look is
            // ignored here.
            AABB ahead = player.m_20191_().m_82386_(look.f_82479_ * 0.1, 0, look.f_82481_ * 0.1);  // Check slightly ahead

            // Any block collision in the shifted box counts as a wall.
            boolean isAgainstWall = player.m_9236_().m_186434_(player, ahead).iterator().hasNext();
            if (!isAgainstWall) return; // No wall in front, no effect.

            // Wall-climbing logic
            Vec3 motion = player.m_20184_();
            double climbSpeed = 0.25; // Base climbing speed
            double mult = player.m_20154_().f_82480_;
            // Vertical look plus 0.5, clamped to [-1, 1]: looking level gives 0.5, so climbSpeed
            // 0.125 upward.
            mult+=0.5F;

            mult = Mth.m_14008_(mult, -1, 1);

            // Downward values are doubled, so looking straight down gives -0.5 * 2 = -1, a descent
            // of 0.25.
            if (mult < 0) {
                mult *= 2;
            }

            climbSpeed *= mult;
            // Apply climbing speed only if sneaking and facing a wall
            player.m_20334_(motion.f_82479_, climbSpeed, motion.f_82481_);

            // Cancel fall damage
            player.f_19789_ = 0.0F;
            // Resetting fall distance and marking the player on ground each tick stops fall damage
            // from building up while climbing.
            player.f_19864_ = true;
        }
    }

    @NotNull
    @Override
    public String m_19481_() {
        return "Spider Climb";
    }

    @Override
    public boolean m_6584_(int p_19455_, int p_19456_) {
        return true;
    }
}
