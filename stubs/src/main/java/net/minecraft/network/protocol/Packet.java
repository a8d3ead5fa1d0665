// Stand-in for Minecraft's Packet: a message to clients.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
