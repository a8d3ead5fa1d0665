// Stand-in for Minecraft's ApplyBonusCount: raises the count with an enchantment's level.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public record ApplyBonusCount(String enchantment) implements LootItemFunction.Builder {
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        // Only the enchantment id is kept; the game's builder also holds a count formula.
        return new ApplyBonusCount(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
    }
}
