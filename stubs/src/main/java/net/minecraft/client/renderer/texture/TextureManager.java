// Stand-in for Minecraft's TextureManager: textures by id (skins are registered from download threads).
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new ConcurrentHashMap<>();

    public void m_118495_(ResourceLocation id, AbstractTexture texture) {
        textures.put(id, texture);
    }

    public AbstractTexture getTexture(ResourceLocation id) {
        // Null when absent; Minecraft loads and registers a file texture.
        return textures.get(id);
    }
}
