/*
 * Makes client-side dummy players and draws a living entity in a swimming pose. createClientDummy
 * builds a DummyClientPlayerNew in mc.f_91073_ at a position with the swimming pose and flag set.
 * renderSwimmingDummy writes the swim amounts through LivingEntityAccessor, sets several rotation
 * fields to 90, sets motion and pose, then renders the entity offset from the camera with a fixed
 * light value. Every step writes straight into the passed entity, so these values stay on it after
 * the call.
 */
package com.calroza.adhd_utils.utils;

import com.calroza.adhd_utils.entity.DummyClientPlayerNew;
import com.calroza.adhd_utils.mixin.LivingEntityAccessor;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DummyClientRenderer {

    public static void renderSwimmingDummy(
            LivingEntity dummy,
            double camX, double camY, double camZ,
            float partialTicks,
            PoseStack poseStack,
            MultiBufferSource buffer,
            EntityRenderDispatcher dispatcher) {

        LivingEntityAccessor accessor = (LivingEntityAccessor) dummy;
        // Both the current and previous swim amounts are set to 1, so any blend of the two by
        // partialTicks also gives 1.
        accessor.setSwimAmount(1.0f);
        accessor.setSwimAmountO(1.0f);

        dummy.f_19864_ = true;

        dummy.m_146926_(90f);
        dummy.f_19860_ = 90;
        dummy.f_20885_ = 90;
        dummy.f_20886_ = 90;

        // Set motion and pose
        dummy.m_20256_(new Vec3(1, 0, 0));
        dummy.m_20124_(Pose.SWIMMING);
        dummy.m_20282_(true);

        // Render
        poseStack.m_85836_();
        // The offset is the entity's coordinates minus the camera's. For example, a first
        // coordinate of 10 with camX 4 places the entity 6 units along that axis.
        poseStack.m_85837_(
                dummy.m_20185_() - camX,
                dummy.m_20186_() - camY,
                dummy.m_20189_() - camZ
        );

        dummy.f_19797_ = 0;
        dummy.m_20124_(Pose.SWIMMING);
        dummy.m_20282_(true);

        EntityRenderer<? super LivingEntity> renderer = dispatcher.m_114382_(dummy);
        // Uses a fixed light value rather than one read from the world, so the dummy's brightness
        // does not depend on where it stands.
        renderer.m_7392_(
                dummy,
                dummy.m_146908_(),
                partialTicks,
                poseStack,
                buffer,
                15728880 // packed light
        );
        poseStack.m_85849_();
    }

    public static Player createClientDummy(Minecraft mc, GameProfile profile, Vec3 position) {
        DummyClientPlayerNew dummy = new DummyClientPlayerNew(mc.f_91073_, profile);
        dummy.m_146884_(position);
        dummy.m_20124_(Pose.SWIMMING);
        dummy.m_20282_(true);
        return dummy;
    }
}
