// Stand-in for Minecraft's EntityRenderDispatcher: the renderer of each entity type; client players get the player renderer.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Every client player gets the same player renderer here, whereas Minecraft picks one by the
 * player's skin model.
 */
public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final PlayerRenderer playerRenderer = new PlayerRenderer(new EntityRendererProvider.Context());

    @SuppressWarnings("unchecked")
    public <E extends Entity> EntityRenderer<? super E> m_114382_(E entity) {
        EntityRenderer<?> renderer = entity instanceof AbstractClientPlayer ? playerRenderer : renderers.get(entity.getType());
        return (EntityRenderer<? super E>) renderer;
    }
}
