package com.calroza.adhd_utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that holds static methods annotated
 * with @{@link ADHDSubscribeEvent}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE) // == class-level
public @interface ADHDEventSubscriber {
}
