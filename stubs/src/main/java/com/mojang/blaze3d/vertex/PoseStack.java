// Stand-in for Minecraft's PoseStack: a real stack of translations and axis scales (no rotation).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
    // Translation x, y, z then scale x, y, z.
    private final Deque<double[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new double[] {0, 0, 0, 1, 1, 1});
    }

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("popPose without pushPose");
        stack.pop();
    }

    public void m_85837_(double x, double y, double z) {
        double[] t = stack.peek();
        t[0] += t[3] * x;
        t[1] += t[4] * y;
        t[2] += t[5] * z;
    }

    public void m_252880_(float x, float y, float z) {
        m_85837_(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        double[] t = stack.peek();
        t[3] *= x;
        t[4] *= y;
        t[5] *= z;
    }

    public int depth() {
        return stack.size() - 1;
    }

    public Vec3 translation() {
        double[] t = stack.peek();
        return new Vec3(t[0], t[1], t[2]);
    }
}
