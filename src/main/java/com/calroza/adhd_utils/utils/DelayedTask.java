/*
 * Holds a Runnable and a tick countdown that ServerTickTaskQueue decrements until it reaches zero
 * or below.
 */
package com.calroza.adhd_utils.utils;

public class DelayedTask {
    public int ticksRemaining;
    public Runnable task;

    public DelayedTask(int delayTicks, Runnable task)
    {
        this.ticksRemaining = delayTicks;
        this.task = task;
    }
}
