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
     * Plain HashMap: scheduling and ticking must both run on the server thread.
     */
    private static final Map<UUID, List<DelayedTask>> TASKS = new HashMap<>();

    public static void schedule(int delayTicks, UUID taskRunner, Runnable task) {
        // Tasks are grouped per runner UUID so cancelSender can drop all of one runner's pending
        // tasks at once.
        TASKS.putIfAbsent(taskRunner, new ArrayList<>());
        TASKS.get(taskRunner).add(new DelayedTask(delayTicks, task));
    }

    public static void cancelSender(UUID senderID) {
        TASKS.remove(senderID);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, at the end phase only, otherwise every delay would count down twice
        // as fast.
        if (event.phase != TickEvent.Phase.END) return;

        TASKS.forEach((sender, tasks) -> {
            tasks.removeIf(task -> {
                task.ticksRemaining--;
                boolean expired = task.ticksRemaining <= 0;
                if (expired) {
                    // Scheduling a new task from inside a task can modify the map or list during
                    // iteration and throw ConcurrentModificationException.
                    task.task.run();
                }
                return expired;
            });
        });
    }
}
