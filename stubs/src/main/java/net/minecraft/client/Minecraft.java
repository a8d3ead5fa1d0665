// Stand-in for Minecraft's Minecraft: the client, without a window: its level, player, screen, textures and renderers.
package net.minecraft.client;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public ClientLevel f_91073_;
    public final TextureManager f_90987_ = new TextureManager();
    public MinecraftServer server;
    /**
     * Size and GUI scale are fixed here, while the real game's window can be resized and its scale
     * follows the options.
     */
    private final Window window = new Window(854, 480, 2);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderer = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft start() {
        instance = new Minecraft();
        return instance;
    }

    /**
     * Gives null until start runs; the real client sets its instance when it is constructed.
     */
    public static Minecraft m_91087_() {
        return instance;
    }

    public void joinWorld(MinecraftServer server, String name) {
        this.server = server;
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, profile);
        f_91073_.m_7967_(f_91074_);
        server.addPlayer(new ServerPlayer(server.overworld(), profile));
    }

    public void pressKey(int key, int action) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, action));
    }

    public void clickMouse(int button, int action) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, action));
    }

    public Window m_91268_() {
        return window;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderer;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
