/*
 * Exercises the mod's server-side helpers against one shared overworld: the tick task queue, a
 * timed fireball burst, spawning helpers, inventory dropping, sphere block clearing, registry
 * filters, random picks and the fake dead player. Tests move time by ticking the server and find
 * what a helper spawned by slicing the level's entity list before and after the call. Because the
 * level, its entity and sound lists and the tag change persist between tests, most checks use
 * differences or positions rather than totals.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import com.calroza.adhd_utils.entity.ModEntities;
import com.calroza.adhd_utils.item.ModItems;
import com.calroza.adhd_utils.utils.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

class ServerHelpersTest {
    /**
     * Started once for the class; every test shares this overworld, so entities, sounds and placed
     * blocks accumulate across tests.
     */
    static ServerLevel level = Host.start(Dist.DEDICATED_SERVER).overworld();

    static void ticks(int n) {
        for (int i = 0; i < n; i++) Host.server.tick();
    }

    /**
     * Sizes the entity list before running action and slices from that size after, so it assumes
     * new entities are appended and none are removed meanwhile; the cast is unchecked, so a wrong
     * element type fails only where an element is used.
     */
    static <T> List<T> added(Runnable action) {
        int before = level.entities.size();
        action.run();
        return (List<T>) List.copyOf(level.entities.subList(before, level.entities.size()));
    }

    /**
     * Offsets are from (100, 50, 100), the centre used by the sphere test.
     */
    static Block at(int x, int y, int z) {
        return level.m_8055_(new BlockPos(100 + x, 50 + y, 100 + z)).m_60734_();
    }

    @Test
    void taskQueueRunsAfterDelayUnlessCancelled() {
        // Both tasks are due 2 ticks ahead; only the second one's runner id gets cancelled.
        var cancelled = UUID.randomUUID();
        var ran = new ArrayList<String>();
        ServerTickTaskQueue.schedule(2, UUID.randomUUID(), () -> ran.add("kept"));
        ServerTickTaskQueue.schedule(2, cancelled, () -> ran.add("cancelled"));
        ticks(1); // running early would run the cancelled task too
        ServerTickTaskQueue.cancelSender(cancelled);
        // Three more ticks passes the delay, so anything still queued would have run.
        ticks(3);
        assertEquals(List.of("kept"), ran);

        // From inside the queue a task may schedule under its own or a new runner, and cancel one.
        var chain = UUID.randomUUID();
        // Due in 3 ticks, but the chained task below cancels this runner after 1 tick, before it
        // is due.
        ServerTickTaskQueue.schedule(3, cancelled, () -> ran.add("cancelled"));
        ServerTickTaskQueue.schedule(1, chain, () -> {
            ServerTickTaskQueue.schedule(1, chain, () -> ran.add("own"));
            ServerTickTaskQueue.schedule(1, UUID.randomUUID(), () -> ran.add("new"));
            ServerTickTaskQueue.cancelSender(cancelled);
        });
        ticks(4);
        // The size shows nothing ran twice and the cancelled task stayed off; the set ignores the
        // order of own and new, both due on the same tick.
        assertEquals(3, ran.size());
        assertEquals(Set.of("kept", "own", "new"), Set.copyOf(ran));
    }

    @Test
    void fireballBurstFiresFiveTicksApart() {
        var player = Host.player("Blaze");
        // Shots five ticks apart from the first tick land on ticks 1, 6, 11, 16 and 21: one in
        // tick 1, none in ticks 2 to 4, four in the next 20.
        ADHDUtils.fireFireballBurst(player, 10f);
        assertEquals(1, added(() -> ticks(1)).size());
        assertEquals(0, added(() -> ticks(3)).size());
        List<SmallFireball> shot = added(() -> ticks(20));
        assertEquals(4, shot.size());
        for (var f : shot) {
            assertSame(player, f.getOwner());
            // Positions are compared as strings, so every component must equal what m_20299_(1f)
            // gives for the player.
            assertEquals(player.m_20299_(1f).toString(), f.m_20182_().toString());
            assertTrue(f.m_20184_().f_82481_ > 1.4); // along the look, +z
        }
        // One sound per shot; the count covers the shared level's whole sound list, so no other
        // test may play this sound.
        assertEquals(5, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11705_).count());
    }

    @Test
    void spawnHelpersAddEntitiesWhereAsked() {
        var front = Host.player("Front");
        // Only the first spawnItem call passes a sound, so exactly one sound is expected to be
        // added.
        int sounds = level.sounds.size();
        var p = new Vec3(5, 80, 5);
        List<ItemEntity> items = added(() -> {
            // The requested counts 100 and 0 are expected back as 64 and 1.
            ADHDUtils.spawnItem(level, Items.f_42616_, 100, p, SoundEvents.f_12019_);
            ADHDUtils.spawnItem(level, Items.f_42616_, 0, p);
            ADHDUtils.spawnItemInFrontOfEntity(front, Items.f_42616_, 3);
        });
        assertEquals(List.of(64, 1, 3), items.stream().map(e -> e.getItem().m_41613_()).toList());
        assertTrue(items.stream().allMatch(Entity::isInvulnerable));
        assertEquals("(0.0, 1.5, 2.0)", items.get(2).m_20182_().toString()); // yRot 0 faces +z
        assertEquals(sounds + 1, level.sounds.size());

        // The checks below match these as value and deviation pairs: radius 2 within 0.1, upward
        // speed 0.3 within 0.05, pickup delay 10 within 2.
        var s = new ADHDUtils.LootBurstSettings(2, 0.1, 0.3, 0.05, 0.2, 0.05, 10, 2);
        List<ItemEntity> loot = added(() -> ADHDUtils.spawnCircularLootBurst(level, p, new ItemStack(Items.f_42616_, 5), 4, s));
        List<Entity> seen = new ArrayList<>();
        // The callback sees each entity before it joins the level, and seen ends in the same order
        // as the added list.
        List<Entity> mobs = added(() -> ADHDUtils.spawnCircularEntityBurst(level, p, EntityType.f_20551_, 3, e -> {
            assertFalse(level.entities.contains(e));
            seen.add(e);
        }, s));
        assertEquals(seen, mobs);
        seen.addAll(loot);
        // Zero deviations give the settings' values as they are.
        var exact = new ADHDUtils.LootBurstSettings(2, 0, 0.3, 0, 0.2, 0, 10, 0);
        seen.addAll(added(() -> {
            ADHDUtils.spawnCircularLootBurst(level, p, new ItemStack(Items.f_42616_), 2, exact);
            // A null callback is accepted.
            ADHDUtils.spawnCircularEntityBurst(level, p, EntityType.f_20551_, 2, null, exact);
        }));
        // Three mobs, four single loot items, then two of each from the exact settings: 11.
        assertEquals(11, seen.size());
        for (var e : seen) {
            if (e instanceof ItemEntity i) {
                assertTrue(i.getItem().m_41613_() == 1 && i.getThrower() != null && Math.abs(i.getPickUpDelay() - 10) <= 2);
            }
            double dx = e.m_20185_() - 5, dz = e.m_20189_() - 5;
            // Horizontal distance from the centre (5, 5) is 2, within 0.11 to allow the 0.1 radius
            // deviation.
            assertEquals(2, Math.hypot(dx, dz), 0.11);
            // Height has no deviation: every spawn sits 0.5 above the requested 80.
            assertEquals(80.5, e.m_20186_());
            assertEquals(0.3, e.m_20184_().f_82480_, 0.05);
            // A positive dot product of offset and horizontal velocity means each entity moves
            // away from the centre.
            assertTrue(dx * e.m_20184_().f_82479_ + dz * e.m_20184_().f_82481_ > 0);
        }
    }

    @Test
    void dropFractionalInventoryAtZeroAndOne() {
        var player = Host.player("Drop");
        var inv = player.m_150109_().f_35974_;
        ItemStack a = new ItemStack(Items.f_42616_, 7), b = new ItemStack(Items.f_42388_);
        inv.set(0, a);
        inv.set(5, b);
        // A fraction of 0 drops nothing; 1 drops both stacks in slot order and empties every slot.
        assertEquals(List.of(), added(() -> ADHDUtils.dropFractionalInventory(player, 0)));
        List<ItemEntity> dropped = added(() -> ADHDUtils.dropFractionalInventory(player, 1));
        assertEquals(List.of(a, b), dropped.stream().map(ItemEntity::getItem).toList());
        assertTrue(inv.stream().allMatch(ItemStack::m_41619_));
    }

    @Test
    void sphereClearsAllButOresBedrockAndPortal() {
        Block air = Blocks.f_50016_, stone = Blocks.f_50069_, ore = Blocks.f_50173_;
        // Putting the ore into this tag's values makes the sphere code keep it; the tag stays
        // changed for later tests.
        BlockTags.f_144262_.values.add(ore);
        Host.fill(level, stone, 97, 47, 97, 103, 53, 103);
        Host.fill(level, ore, 101, 50, 100, 101, 50, 100);
        Host.fill(level, Blocks.f_50752_, 100, 51, 100, 100, 51, 100);
        Host.fill(level, Blocks.f_50257_, 100, 49, 100, 100, 49, 100);
        // With radius 2, (-2,0,0) and (1,1,-1), about 1.73 away, turn to air, while (2,1,0), about
        // 2.24 away, and (0,0,3) stay stone.
        ADHDUtils.destroyBlocksInSphereExceptOres(level, new BlockPos(100, 50, 100), 2);
        assertEquals(List.of(air, air, air, ore, Blocks.f_50752_, Blocks.f_50257_, stone, stone),
                List.of(at(0, 0, 0), at(-2, 0, 0), at(1, 1, -1), at(1, 0, 0), at(0, 1, 0), at(0, -1, 0), at(2, 1, 0), at(0, 0, 3)));
    }

    @Test
    void registryQueriesAndFilters() {
        var all = ADHDUtils.getAllEntityTypes();
        var notBosses = ADHDUtils.getAllEntityTypesNotBosses();
        assertTrue(all.containsAll(List.of(EntityType.f_20551_, EntityType.WITHER, ModEntities.DUMMY_PLAYER.get())));
        // Exactly three types are filtered out, and the next line names those three.
        assertEquals(all.size() - 3, notBosses.size());
        assertTrue(Collections.disjoint(notBosses, List.of(EntityType.ENDER_DRAGON, EntityType.WITHER, EntityType.f_20532_)));
        var pearl = ModItems.HARNESSED_ENDER_PEARL.get();
        var items = ADHDUtils.getAllItems();
        var plain = ADHDUtils.getAllItemsNotBlocks();
        assertTrue(items.contains(pearl) && plain.contains(pearl));
        assertTrue(items.stream().anyMatch(BlockItem.class::isInstance) && plain.stream().noneMatch(BlockItem.class::isInstance));
        // Both a list and a set work; an empty collection gives null.
        for (var c : List.of(List.of(1, 2), Set.of(1, 2))) assertTrue(c.contains(ADHDUtils.getRandom(c)));
        assertNull(ADHDUtils.getRandom(List.of()));
    }

    @Test
    void deadPlayerIsOneFakePlayerPerName() {
        var body = ServerFakePlayerUtility.makeDeadPlayer(level, "Body", new Vec3(1, 2, 3));
        assertTrue(level.entities.contains(body));
        // The second call with the same name returns this same player, moved to the new position
        // with m_20184_ back to zero, as the string below expects.
        body.m_20334_(1, 1, 1);
        assertSame(body, ServerFakePlayerUtility.makeDeadPlayer(level, "Body", new Vec3(4, 5, 6)));
        assertEquals("(4.0, 5.0, 6.0) (0.0, 0.0, 0.0)", body.m_20182_() + " " + body.m_20184_());
    }
}
