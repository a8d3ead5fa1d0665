// Stand-in for Forge's EventPriority: listener priorities (the stand-in bus keeps registration order).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
