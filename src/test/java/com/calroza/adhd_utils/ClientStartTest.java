/*
 * Checks client start-up. After the client dist starts, each of two sample names must have a skin
 * id in PlayerSkinUtil.SKINS, a texture registered under that id, and a non-empty PNG in
 * saved_skins. The dummy player entity type must also render through DummyPlayerRenderer.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.calroza.adhd_utils.entity.DummyPlayerRenderer;
import com.calroza.adhd_utils.entity.ModEntities;
import com.calroza.adhd_utils.utils.PlayerSkinUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;

class ClientStartTest {
    @Test
    void clientSetupLoadsBothSkinsAndRegistersTheDummyRenderer() {
        String[] names = {"example_player_one", "exampleplayertwo"};
        // Copies from an earlier run must not count; the download writes under the working dir.
        for (String name : names) {
            new File("saved_skins", name + ".png").delete();
        }
        Host.start(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();

        for (String name : names) {
            ResourceLocation id = new ResourceLocation(ADHDUtils.MOD_ID, "skins/" + name);
            // The expected id is the mod namespace plus skins/ and the name, e.g.
            // adhd_utils:skins/exampleplayertwo.
            assertEquals(id, PlayerSkinUtil.SKINS.get(name));
            assertNotNull(mc.f_90987_.getTexture(id), name);
            // File.length() is 0 for a missing file, and old copies were deleted first, so a
            // length above zero shows this run wrote the skin.
            assertTrue(new File("saved_skins", name + ".png").length() > 0, name);
        }
        assertInstanceOf(DummyPlayerRenderer.class, mc.getEntityRenderDispatcher().renderers.get(ModEntities.DUMMY_PLAYER.get()));
    }
}
