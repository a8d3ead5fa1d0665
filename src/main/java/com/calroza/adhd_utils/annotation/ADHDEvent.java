package com.calroza.adhd_utils.annotation;

/**
 * Custom event class that this mod can fire to communicate
 * with itself within the mod.
 */
public class ADHDEvent {

}
