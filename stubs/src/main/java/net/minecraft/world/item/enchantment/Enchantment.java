// Stand-in for Minecraft's Enchantment: an enchantment type, known by its registry id.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
