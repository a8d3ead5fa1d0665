package com.calroza.adhd_utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.eventbus.api.EventPriority;

/**
 * For marking methods for accepting this mod's {@link ADHDEvent}s
 * dispatched. Methods should be static and only have a single
 * parameter, which is the specific {@link ADHDEvent}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ADHDSubscribeEvent {
    /**
     * @return The priority of this event listener.
     *
     * Defaults to {@code EventPriority.NORMAL}.
     */
    EventPriority priority() default EventPriority.NORMAL;

    /**
     * Whether this listener receives events already marked as canceled.
     *
     * Defaults to {@code false}.
     */
    boolean receiveCanceled() default false;
}
