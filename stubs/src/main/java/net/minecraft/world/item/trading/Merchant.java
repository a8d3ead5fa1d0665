// Stand-in for Minecraft's Merchant: something that trades.
package net.minecraft.world.item.trading;

public interface Merchant {
}
