// Stand-in for Minecraft's HumanoidModel: keeps the pose it was set up with and records itself to the consumer it draws to.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart root;
    public float headYaw;
    public float headPitch;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }

    /**
     * Only stores the head angles; limb swing, age and the entity are ignored.
     */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        this.headYaw = headYaw;
        this.headPitch = headPitch;
    }

    public RenderType m_103119_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /**
     * Draws no parts and ignores light, overlay and colour.
     */
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        consumer.draw(this, pose);
    }

    @Override
    public String toString() {
        return "HumanoidModel[" + root.layer + ", yaw " + headYaw + ", pitch " + headPitch + "]";
    }
}
