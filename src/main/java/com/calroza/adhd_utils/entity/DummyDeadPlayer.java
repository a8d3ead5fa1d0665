/*
 * Client-side player held in the swimming pose and drawn by renderDummy. That static helper forces
 * the swim animation state, a 90-degree pitch and head rotation and a fixed motion. It then
 * renders through the entity's normal renderer at its offset from the camera. The caller's
 * PoseStack is expected to be in camera space, and the helper pushes and pops its own matrix so
 * the stack is left balanced.
 */
package com.calroza.adhd_utils.entity;

import com.calroza.adhd_utils.mixin.LivingEntityAccessor;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.Vec3;

public class DummyDeadPlayer extends AbstractClientPlayer {

    public DummyDeadPlayer(ClientLevel pClientLevel, GameProfile pGameProfile) {
        super(pClientLevel, pGameProfile);
        // The forced pose keeps the crawl pose independent of the usual pose updates.
        setForcedPose(Pose.SWIMMING);
    }

    @Override
    public boolean m_6069_() {
        return true;
    }

    @Override
    public boolean m_6067_() {
        return true;
    }

    public static void renderDummy(DummyDeadPlayer dummy, Vec3 cameraPos, float partialTicks,
                                   PoseStack poseStack, MultiBufferSource buffer, EntityRenderDispatcher dispatcher) {


        // Setting both the current and previous swim amounts to 1 makes the interpolated value
        // exactly 1 for any partialTicks, giving the fully horizontal body.
        LivingEntityAccessor accessor = (LivingEntityAccessor) dummy;
        accessor.setSwimAmount(1.0F);
        accessor.setSwimAmountO(1.0F);

        dummy.f_19864_ = true;

        dummy.m_146926_(90f);

        // Current and previous rotations get the same value, so partial-tick interpolation yields
        // exactly 90 degrees for pitch and head yaw.
        dummy.f_19860_ = 90.0F;
        dummy.f_20885_ = 90.0F;
        dummy.f_20886_ = 90.0F;


        Vec3 crawlVec = new Vec3(1.0, 0.0, 0.0);

        dummy.m_20256_(crawlVec);

        // Pose and swimming flag are set again on every render, alongside the forced pose from the
        // constructor.
        dummy.m_20124_(Pose.SWIMMING);

        dummy.m_20282_(true);

        poseStack.m_85836_();
        // The offset is the entity position minus the camera position; an entity at x 10 with the
        // camera at x 8 is drawn 2 blocks along x.
        poseStack.m_85837_(
                dummy.m_20185_() - cameraPos.f_82479_,
                dummy.m_20186_() - cameraPos.f_82480_,
                dummy.m_20189_() - cameraPos.f_82481_
        );

        EntityRenderer<? super DummyDeadPlayer> renderer = dispatcher.m_114382_(dummy);
        renderer.m_7392_(dummy, dummy.m_146908_(), partialTicks, poseStack, buffer, 15728880);

        // Restores the caller's matrix and must pair with the push above.
        poseStack.m_85849_();
    }
}
