/*
 * Fetches player skins from remote profile and session services and registers each one as a client
 * texture. It also keeps client-side dummy players that wear those skins. getSkinUrl turns a
 * username into a UUID, then into a skin address. downloadAndRegisterSkin reads that image, saves
 * a copy under saved_skins and registers it as adhd_utils:skins/<lowercased name>, completing with
 * null on failure. The load methods store results in SKINS. putDummyPlayer reads SKINS to move or
 * create an entry in DUMMY_PLAYERS, downloading first when the skin is missing. renderDummy draws
 * a dummy offset from the camera.
 */
package com.calroza.adhd_utils.utils;

import com.calroza.adhd_utils.entity.DummyClientPlayer;
import com.calroza.adhd_utils.entity.DummyDeadPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class PlayerSkinUtil {
    /**
     * Both maps are concurrent because future callbacks can fill them from a pool thread, while
     * other code reads them elsewhere.
     */
    public final static Map<String, ResourceLocation> SKINS = new ConcurrentHashMap<>();
    /**
     * Keyed by the username exactly as passed, not lowercased, so "Steve" and "steve" get separate
     * dummies.
     */
    public final static Map<String, DummyClientPlayer> DUMMY_PLAYERS = new ConcurrentHashMap<>();

    /**
     * Base addresses of the profile and session services; system properties point them elsewhere.
     */
    private static final String PROFILE_API = System.getProperty("adhd_utils.profileApi", "https://api.mojang.com");
    private static final String SESSION_SERVER = System.getProperty("adhd_utils.sessionServer", "https://sessionserver.mojang.com");

    public static void loadPlayerSkin(String username)
    {
        // With no skin URL or a failed lookup, the future completes with null.
        PlayerSkinUtil.downloadAndRegisterSkin(username).thenAccept(rl -> {
            if (rl != null) {
                System.out.println("downloaded skin: " + username);
                // Keys are lowercased, here and wherever a skin is stored or looked up.
                PlayerSkinUtil.SKINS.put(username.toLowerCase(), rl);
            }
        });
    }

    /**
     * Each name's two lookups in getSkinUrl run here on the calling thread, one name after
     * another. Only the image downloads run concurrently, and they add their SKINS entries in
     * whatever order they finish.
     */
    public static void preloadSkins(List<String> usernames)
    {
        for (String username : usernames)
        {
            PlayerSkinUtil.downloadAndRegisterSkin(username).thenAccept(rl -> {
                if (rl != null) {
                    PlayerSkinUtil.SKINS.put(username.toLowerCase(), rl);
                }
            });
        }
    }

    public static void loadPlayerSkinAndPutDummy(String username, float x, float y, float z)
    {
        // The dummy is created only after the download succeeds. If the name already has a dummy,
        // the new one is dropped and the existing one is not moved.
        PlayerSkinUtil.downloadAndRegisterSkin(username).thenAccept(rl -> {
            if (rl != null) {
                System.out.println("downloaded skin: " + username);
                PlayerSkinUtil.SKINS.put(username.toLowerCase(), rl);

                // nameUUIDFromBytes gives a name-based UUID, so the same username always gives the
                // same UUID here and in the other dummy builders.
                GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes()), username);
                ClientLevel level = Minecraft.m_91087_().f_91073_;
                DummyClientPlayer dummy = new DummyClientPlayer(level, profile, rl);
                dummy.m_6034_(x, y, z);

                if (!PlayerSkinUtil.DUMMY_PLAYERS.containsKey(username)) {
                    PlayerSkinUtil.DUMMY_PLAYERS.put(username, dummy);
                }

            }
        });
    }

    public static void putDummyPlayer(String username, float x, float y, float z)
    {
        System.out.println("putDummyPlayer(" + username + ") @ " + x + ", " + y + ", " + z);
        ResourceLocation rl = PlayerSkinUtil.SKINS.get(username.toLowerCase());

        // With no skin stored yet, the download path creates the dummy later, once the image
        // arrives, or never if the download fails.
        if (rl == null)
        {
            System.out.println("skin map doesn't contain username (" + username + "), trying to download now...");
            PlayerSkinUtil.loadPlayerSkinAndPutDummy(username, x, y, z);
            return;
        }

        if (DUMMY_PLAYERS.containsKey(username))
        {
            // An existing dummy only moves; it keeps the skin location it was created with.
            DUMMY_PLAYERS.get(username).m_6034_(x, y, z);
        }
        else
        {
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes()), username);
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            DummyClientPlayer dummy = new DummyClientPlayer(level, profile, rl);
            dummy.m_6034_(x, y, z);

            DUMMY_PLAYERS.put(username, dummy);
        }
    }

    /**
     * Returns the skin address, or null. A network error throws IOException. A malformed reply
     * throws Gson's unchecked exceptions, which reach downloadAndRegisterSkin's caller.
     */
    public static String getSkinUrl(String username) throws IOException {
        // 1. Get UUID
        String uuidJson;
        try (InputStream in = new URL(PROFILE_API + "/users/profiles/minecraft/" + username).openStream()) {
            uuidJson = new String(in.readAllBytes());
        }
        // An unknown name gives an empty response, so there is no skin.
        if (uuidJson.isBlank()) return null;
        JsonObject uuidObj = JsonParser.parseString(uuidJson).getAsJsonObject();
        // The id read from the first reply goes into the session request path unchanged.
        String uuid = uuidObj.get("id").getAsString();

        // 2. Get Profile + Textures
        String profileJson;
        try (InputStream in = new URL(SESSION_SERVER + "/session/minecraft/profile/" + uuid).openStream()) {
            profileJson = new String(in.readAllBytes());
        }
        JsonObject profileObj = JsonParser.parseString(profileJson).getAsJsonObject();
        JsonArray properties = profileObj.getAsJsonArray("properties");

        // Only the first property named textures is used. Its value is Base64-encoded JSON holding
        // the textures object.
        for (JsonElement prop : properties) {
            JsonObject propObj = prop.getAsJsonObject();
            if (propObj.get("name").getAsString().equals("textures")) {
                String value = propObj.get("value").getAsString();
                String decoded = new String(Base64.getDecoder().decode(value));

                JsonObject textureObj = JsonParser.parseString(decoded).getAsJsonObject();
                // An account on the default skin has no SKIN entry.
                JsonObject skin = textureObj.getAsJsonObject("textures").getAsJsonObject("SKIN");
                return skin == null ? null : skin.get("url").getAsString();
            }
        }

        // Reached only when the profile has no textures property.
        return null; // No skin found
    }

    /**
     * getSkinUrl runs synchronously on the caller's thread. Only the image read, file write and
     * texture registration run in supplyAsync, which uses the common fork-join pool.
     */
    public static CompletableFuture<ResourceLocation> downloadAndRegisterSkin(String username) {
        String skinUrl;
        try {
            skinUrl = PlayerSkinUtil.getSkinUrl(username);
        } catch (IOException e) {
            // A network failure skips the skin, as the download below does.
            e.printStackTrace();
            return CompletableFuture.completedFuture(null);
        }

        if (skinUrl == null) return CompletableFuture.completedFuture(null);

        return CompletableFuture.supplyAsync(() -> {
            try (InputStream in = new URL(skinUrl).openStream()) {
                NativeImage img = NativeImage.m_85058_(in);

                File outputDir = new File("saved_skins");
                // The folder path is relative to the working directory and is created only when it
                // is missing.
                if (!outputDir.exists()) outputDir.mkdirs();

                // The file and the texture both use the lowercased name, so usernames that differ
                // only in case share one file and one texture.
                File outputFile = new File(outputDir, username.toLowerCase() + ".png");
                img.m_85056_(outputFile);

                DynamicTexture dynamicTexture = new DynamicTexture(img);
                ResourceLocation rl = new ResourceLocation("adhd_utils", "skins/" + username.toLowerCase());
                // Registration runs on the pool thread that did the download.
                Minecraft.m_91087_().f_90987_.m_118495_(rl, dynamicTexture);
                return rl;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in reading, saving or registering completes the future with null,
                // and every caller here skips null.
                return null;
            }
        });
    }

    /**
     * Uses the same camera-relative offset and fixed light as renderSwimmingDummy, but leaves the
     * dummy's pose and rotation untouched.
     */
    public static void renderDummy(
            DummyClientPlayer dummy,
            Vec3 cameraPos,
            float partialTicks,
            PoseStack poseStack,
            MultiBufferSource.BufferSource buffer,
            EntityRenderDispatcher dispatcher)
    {
        poseStack.m_85836_();

        poseStack.m_85837_(
                dummy.m_20185_() - cameraPos.f_82479_,
                dummy.m_20186_() - cameraPos.f_82480_,
                dummy.m_20189_() - cameraPos.f_82481_
        );

        EntityRenderer<? super AbstractClientPlayer> renderer = dispatcher.m_114382_(dummy);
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

    public static DummyDeadPlayer putDummyDeadPlayer(String username, Vec3 position)
    {
        // Not stored in either map; the caller keeps the returned entity.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(username.getBytes()), username);
        DummyDeadPlayer deadPlayer = new DummyDeadPlayer(Minecraft.m_91087_().f_91073_, profile);
        deadPlayer.m_146884_(position);
        return deadPlayer;
    }
}
