/*
 * Runs Runnables on the server after a delay in ticks. Tasks are grouped by UUID so one UUID's
 * pending tasks can be dropped together. schedule appends to that UUID's list. onServerTick counts
 * every task down once at the end phase of each server tick and runs those that reach zero.
 * cancelSender removes the whole list for a UUID.
 */
package com.calroza.adhd_utils.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "adhd_utils")
public class ServerTickTaskQueue {
    /**
     * Emptied lists stay in the map; only cancelSender removes a key.
     */
    private static final Map<UUID, List<DelayedTask>> TASKS = new HashMap<>();

    public static void schedule(int delayTicks, UUID taskRunner, Runnable task) {
        TASKS.putIfAbsent(taskRunner, new ArrayList<>());
        TASKS.get(taskRunner).add(new DelayedTask(delayTicks, task));
    }

    public static void cancelSender(UUID senderID) {
        TASKS.remove(senderID);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        List<DelayedTask> expiredTasks = new ArrayList<>();
        TASKS.forEach((sender, tasks) -> {
            tasks.removeIf(task -> {
                task.ticksRemaining--;
                // A delay of 3 runs on the third end phase, going 2, 1, 0. A delay of 1, 0 or a
                // negative number runs on the next one.
                boolean expired = task.ticksRemaining <= 0;
                if (expired) {
                    // Run once the countdown is done, so a task may schedule or cancel tasks.
                    expiredTasks.add(task);
                }
                return expired;
            });
        });
        // Tasks run in the order their lists were visited, and HashMap gives no fixed order across
        // UUIDs.
        expiredTasks.forEach(task -> task.task.run());
    }
}
