/*
 * Tests two of the mod's effects on a live server. climb() puts one player by a stone wall, sets
 * look and sneak, gives a known motion and fall distance and ticks once. The returned pair shows
 * whether spider climb changed vertical motion and cleared the fall. The trading test builds
 * villagers with two fixed offers and checks that lucky trading raises their level and rewrites
 * offers only while a player with the effect has the menu open.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.calroza.adhd_utils.effect.ADHDModEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

class EffectsTest {
    /**
     * Static, so one server and one climbing player are shared by every climb() call and by both
     * tests.
     */
    static final ServerLevel LEVEL = Host.start(Dist.DEDICATED_SERVER).overworld();
    static final ServerPlayer CLIMBER = Host.player("Climber");

    // Wall cells at z = 1; returns "motionY/fallDistance" after one server tick.
    static String climb(double z, float yRot, float pitch, boolean sneak) {
        CLIMBER.m_6034_(0.5, 64, z);
        CLIMBER.setYRot(yRot);
        CLIMBER.m_146926_(pitch);
        CLIMBER.setShiftKeyDown(sneak);
        // Motion starts at (0.1, -0.5, 0.2); the asserts below require x and z unchanged, so only
        // the vertical part may change.
        CLIMBER.m_20334_(0.1, -0.5, 0.2);
        // A starting fall distance of 3 lets the result show whether climbing reset it to 0.
        CLIMBER.f_19789_ = 3;
        Host.server.tick();
        assertEquals(0.1, CLIMBER.m_20184_().f_82479_);
        assertEquals(0.2, CLIMBER.m_20184_().f_82481_);
        // E.g. "0.125/0.0" means the player rises at 0.125 with the fall cleared; "-0.5/3.0" means
        // the tick changed nothing.
        return CLIMBER.m_20184_().f_82480_ + "/" + CLIMBER.f_19789_;
    }

    @Test
    void spiderClimbMovesSneakingPlayerAlongWallItFaces() {
        Host.fill(LEVEL, Blocks.f_50069_, -2, 60, 1, 2, 70, 1);
        CLIMBER.m_7292_(new MobEffectInstance(ADHDModEffects.SPIDER_CLIMB.get(), 100, 0));
        // 0.05 short of the wall: found only through the 0.1 look shift.
        assertEquals("0.125/0.0", climb(0.65, 0, 0, true));
        // Looking down shifts nothing, so the box itself overlaps the wall here.
        assertEquals("-0.25/0.0", climb(0.75, 0, 90, true));

        // Without sneaking, nothing changes even though the wall is in reach.
        assertEquals("-0.5/3.0", climb(0.65, 0, 0, false));
        // Facing away from the wall, at yaw 180, nothing changes either.
        assertEquals("-0.5/3.0", climb(0.65, 180, 0, true));
    }

    /**
     * Builds a villager at the given level with trader as its trading player and two fixed offers.
     * The first costs 12 gems; the second costs one item and 7 gems and gives 2 gems.
     */
    static Villager villager(VillagerProfession profession, ServerPlayer trader, int level) {
        Villager v = new Villager(LEVEL, profession);
        LEVEL.m_7967_(v);
        v.setTradingPlayer(trader);
        v.m_34375_(v.m_7141_().m_35561_(level));
        v.m_35546_(7);
        v.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42616_, 12), ItemStack.f_41583_, new ItemStack(Items.f_42388_), 0, 12, 5, 0.05F));
        v.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42388_), new ItemStack(Items.f_42616_, 7), new ItemStack(Items.f_42616_, 2), 2, 12, 5, 0.05F));
        v.m_20088_().m_252804_();
        return v;
    }

    /**
     * Encodes the lucky form of both offers: each first cost becomes a single gem and no result is
     * gems. The second offer is then checked further by its item and a count of 20.
     */
    static void assertLucky(Villager v) {
        for (MerchantOffer o : v.m_6616_()) {
            assertTrue(o.m_45352_().m_150930_(Items.f_42616_) && o.m_45352_().m_41613_() == 1);
            assertFalse(o.m_45364_().m_150930_(Items.f_42616_));
        }
        assertTrue(v.m_6616_().get(1).m_45364_().m_150930_(Items.f_42388_));
        assertEquals(20, v.m_6616_().get(1).m_45368_().m_41613_());
    }

    @Test
    void luckyTradingMaxesVillagerWhileMenuIsOpenAndRestoresOnClose() {
        ServerPlayer lucky = Host.player("Lucky");
        lucky.m_7292_(new MobEffectInstance(ADHDModEffects.LUCKY_TRADING.get(), 1000, 0));
        // sent records what the chunk source sends out, so its size counts updates pushed to
        // players.
        var sent = LEVEL.m_7726_().sent;
        Villager v = villager(VillagerProfession.NONE, lucky, 1);
        var original = java.util.List.copyOf(v.m_6616_());

        lucky.openMenu(new MerchantMenu(v));
        // With the effect, opening the menu raises the level from 1 to 5.
        assertEquals(5, v.m_7141_().m_35576_());
        assertLucky(v);
        // Exactly one update goes out, and the offers go to the lucky player only.
        assertEquals(1, sent.size());
        assertEquals(java.util.List.of(lucky), v.offersSentTo);
        lucky.closeContainer();
        // Closing restores the original offers, level 1, and the value 7 set in villager().
        assertEquals(original, v.m_6616_());
        assertEquals(1, v.m_7141_().m_35576_());
        assertEquals(7, v.m_7809_());

        Villager capped = villager(VillagerProfession.f_35586_, lucky, 1);
        lucky.openMenu(new MerchantMenu(capped));
        // This profession is raised to 3, not 5.
        assertEquals(3, capped.m_7141_().m_35576_());

        // Already maxed: nothing dirty to send, but the offers are still made lucky.
        Villager maxed = villager(VillagerProfession.NONE, lucky, 5);
        int before = sent.size();
        lucky.openMenu(new MerchantMenu(maxed));
        assertEquals(before, sent.size());
        assertLucky(maxed);

        // A villager with no trading player, opened by a player without the effect, stays as built
        // and sends nothing.
        Villager plain = villager(VillagerProfession.NONE, null, 1);
        original = java.util.List.copyOf(plain.m_6616_());
        before = sent.size();
        Host.player("Plain").openMenu(new MerchantMenu(plain));
        assertEquals(original, plain.m_6616_());
        assertEquals(1, plain.m_7141_().m_35576_());
        assertEquals(before, sent.size());
    }
}
