// Stand-in for Minecraft's EntityRenderer: by default records the entity with its texture at the pose's translation.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // Minecraft's base render draws only a name tag.
        buffers.m_6299_(new RenderType("entity", m_5478_(entity))).draw(entity, pose);
    }

    public abstract ResourceLocation m_5478_(T entity);
}
