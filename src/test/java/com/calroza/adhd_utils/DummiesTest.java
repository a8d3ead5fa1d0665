/*
 * Checks how the client draws the mod's dummy players, the super sea pickle item and the HUD tint,
 * all inside one joined world. Each test draws into its own PoseStack and BufferSource and then
 * reads the buffer's recorded draws: texture, position string and the object drawn. After each
 * draw, pose depth 0 shows every push on the pose stack was popped. PlayerSkinUtil keeps skin ids
 * in SKINS and dummies in DUMMY_PLAYERS, both keyed by name.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.calroza.adhd_utils.entity.DummyClientPlayer;
import com.calroza.adhd_utils.entity.DummyDeadPlayer;
import com.calroza.adhd_utils.entity.DummyPlayerEntity;
import com.calroza.adhd_utils.entity.ModEntities;
import com.calroza.adhd_utils.item.ModItems;
import com.calroza.adhd_utils.utils.ADHDRenderUtils;
import com.calroza.adhd_utils.utils.DummyClientRenderer;
import com.calroza.adhd_utils.utils.PlayerSkinUtil;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;

class DummiesTest {
    /**
     * Set once in joinWorld and shared by all tests, because the client and world are started only
     * once for the class.
     */
    static Minecraft mc;
    static EntityRenderDispatcher dispatcher;
    /**
     * Instance fields, so JUnit gives each test a fresh pose stack and buffer and draw indices
     * start at 0 in every test.
     */
    final PoseStack pose = new PoseStack();
    final BufferSource buffer = new BufferSource();

    @BeforeAll
    static void joinWorld() {
        Host.start(Dist.CLIENT);
        mc = Minecraft.m_91087_();
        mc.joinWorld(Host.server, "Dev");
        dispatcher = mc.getEntityRenderDispatcher();
    }

    /**
     * Returns the object of the index-th draw after checking its texture, its position string,
     * e.g. "(3.0, 4.0, 5.0)", and that the pose stack is back at depth 0.
     */
    Object assertDrawn(int index, ResourceLocation texture, String at) {
        BufferSource.Draw draw = buffer.draws.get(index);
        assertEquals(texture, draw.type().texture());
        assertEquals(at, draw.at().toString());
        assertEquals(0, pose.depth());
        return draw.what();
    }

    @Test
    void dummyPlayerEntityKeepsItsProfileInStepAndIsDrawnAsSteve() {
        DummyPlayerEntity dummy = ModEntities.DUMMY_PLAYER.get().m_20615_(mc.f_91073_);
        assertEquals("Steve", dummy.getGameProfile().getName());
        dummy.setUsername("Alex");
        GameProfile profile = dummy.getGameProfile();
        assertEquals("Alex", dummy.getUsername());
        assertEquals("Alex", profile.getName());
        // The id comes from the name bytes, so renaming to Alex always yields the same UUID.
        assertEquals(UUID.nameUUIDFromBytes("Alex".getBytes()), profile.getId());

        dispatcher.m_114382_(dummy).m_7392_(dummy, 0, 0, pose, buffer, 15728880);
        assertEquals(1, buffer.draws.size());
        ResourceLocation steve = new ResourceLocation("minecraft", "textures/entity/player/slim/steve.png");
        // A dummy with no skin of its own is drawn once, with a humanoid model and the slim Steve
        // texture.
        assertInstanceOf(HumanoidModel.class, assertDrawn(0, steve, "(0.0, 1.501, 0.0)"));
    }

    @Test
    void skinDummiesAreKeptOnceAndDrawnCameraRelativeLyingDown() {
        // A second call for a known name keeps the same dummy object but moves it; the draw
        // further down shows it now sits at (4, 5, 6).
        PlayerSkinUtil.putDummyPlayer("example_player_one", 1, 2, 3);
        DummyClientPlayer one = PlayerSkinUtil.DUMMY_PLAYERS.get("example_player_one");
        PlayerSkinUtil.putDummyPlayer("example_player_one", 4, 5, 6);
        assertSame(one, PlayerSkinUtil.DUMMY_PLAYERS.get("example_player_one"));

        // Without a skin the dummy comes once the download ends; a second call then finds that skin
        // under the mixed-case name and moves it.
        PlayerSkinUtil.SKINS.remove("exampleplayertwo");
        PlayerSkinUtil.putDummyPlayer("ExamplePlayerTwo", 1, 2, 3);
        // Waiting until the common pool goes quiet lets the background skin lookup finish before
        // the dummy is read.
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
        DummyClientPlayer two = PlayerSkinUtil.DUMMY_PLAYERS.get("ExamplePlayerTwo");
        // The dummy uses the skin stored under the lower-case key, while DUMMY_PLAYERS keeps the
        // name as given.
        assertEquals(PlayerSkinUtil.SKINS.get("exampleplayertwo"), two.m_108560_());
        PlayerSkinUtil.putDummyPlayer("ExamplePlayerTwo", 7, 8, 9);
        assertSame(two, PlayerSkinUtil.DUMMY_PLAYERS.get("ExamplePlayerTwo"));
        assertEquals(new Vec3(7, 8, 9).toString(), two.m_20182_().toString());

        Vec3 camera = new Vec3(1, 1, 1);
        // The draw is relative to the camera: (4, 5, 6) minus (1, 1, 1) gives (3, 4, 5).
        PlayerSkinUtil.renderDummy(one, camera, 0, pose, buffer, dispatcher);
        assertSame(one, assertDrawn(0, PlayerSkinUtil.SKINS.get("example_player_one"), "(3.0, 4.0, 5.0)"));

        LivingEntity swimmer = DummyClientRenderer.createClientDummy(mc, new GameProfile(UUID.randomUUID(), "Swim"), new Vec3(2, 3, 4));
        // The swimming dummy at (2, 3, 4) minus the camera coordinates 1, 1, 1 lands at (1, 2, 3)
        // and draws with the wide Steve texture.
        DummyClientRenderer.renderSwimmingDummy(swimmer, 1, 1, 1, 0, pose, buffer, dispatcher);
        assertSame(swimmer, assertDrawn(1, new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png"), "(1.0, 2.0, 3.0)"));
        DummyDeadPlayer dead = PlayerSkinUtil.putDummyDeadPlayer("Dead", new Vec3(5, 6, 7));
        // The dead dummy at (5, 6, 7) lands at (4, 5, 6) and draws with its own texture.
        DummyDeadPlayer.renderDummy(dead, camera, 0, pose, buffer, dispatcher);
        assertSame(dead, assertDrawn(2, dead.m_108560_(), "(4.0, 5.0, 6.0)"));
        // Both bodies have a current and previous swim amount of 1 and the swimming pose, which is
        // how they are drawn lying down.
        for (LivingEntity body : List.of(swimmer, dead)) {
            assertEquals(1F, body.getSwimAmount());
            assertEquals(1F, body.getSwimAmountO());
            assertEquals(Pose.SWIMMING, body.m_20089_());
        }
    }

    @Test
    void skinsThatCannotBeLookedUpGiveNoDummy() {
        // "nobody" has no account (an empty reply); the request for "no.one" fails.
        for (String name : List.of("nobody", "no.one")) {
            PlayerSkinUtil.putDummyPlayer(name, 1, 2, 3);
            // A failed lookup leaves neither a skin nor a dummy under the name.
            assertFalse(PlayerSkinUtil.SKINS.containsKey(name) || PlayerSkinUtil.DUMMY_PLAYERS.containsKey(name));
        }
    }

    @Test
    void superSeaPickleIsDrawnAsTheSeaPickleBlock() {
        // The first draw is the default state of the block checked below, so the item renders as
        // that block rather than a flat sprite.
        ItemRenderer.render(new ItemStack(ModItems.SUPER_SEA_PICKLE.get()), ItemDisplayContext.GUI, pose, buffer, 15728880, 0);
        assertSame(Blocks.f_50567_.m_49966_(), buffer.draws.get(0).what());
        assertEquals(0, pose.depth());
    }

    @Test
    void hudTintCoversTheScaledWindowOnlyBeforeTheHealthOverlay() {
        GuiGraphics gui = new GuiGraphics(pose);
        // Any overlay other than the health overlay, here the hotbar, draws nothing and sets no
        // colour.
        ADHDRenderUtils.drawColorBehindHUD(new RenderGuiOverlayEvent.Pre(new NamedGuiOverlay(new ResourceLocation("minecraft", "hotbar")), gui), 1, 0, 0, 0.5F);
        assertTrue(gui.blits.isEmpty() && gui.colors.isEmpty());

        // Before the health overlay it draws one blit of the white square over the whole scaled
        // window, tinted with the given RGBA, here 1, 0, 0, 0.5.
        ADHDRenderUtils.drawColorBehindHUD(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.PLAYER_HEALTH.type(), gui), 1, 0, 0, 0.5F);
        GuiGraphics.Blit blit = gui.blits.get(0);
        assertEquals(1, gui.blits.size());
        assertEquals(new ResourceLocation(ADHDUtils.MOD_ID, "textures/misc/white_square.png"), blit.texture());
        assertEquals(List.of(0, 0, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_()), List.of(blit.x(), blit.y(), blit.w(), blit.h()));
        assertEquals(List.of(1F, 0F, 0F, 0.5F), blit.color());
        // The last colour set is plain white, so the tint does not carry into later HUD drawing.
        assertEquals(List.of(1F, 1F, 1F, 1F), gui.colors.get(gui.colors.size() - 1));
        assertEquals(0, pose.depth());
    }
}
