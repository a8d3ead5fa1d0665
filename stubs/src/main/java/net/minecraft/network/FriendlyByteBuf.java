// Stand-in for Minecraft's FriendlyByteBuf: the buffer a message is written to and read from (the mod's messages carry no data).
package net.minecraft.network;

public class FriendlyByteBuf {
}
