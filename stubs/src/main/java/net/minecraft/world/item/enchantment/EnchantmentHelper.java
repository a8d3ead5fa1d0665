// Stand-in for Minecraft's EnchantmentHelper: reads a stack's "Enchantments" tag list.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        // Always reads Enchantments, where Minecraft reads StoredEnchantments from enchanted
        // books.
        ListTag list = stack.getTag() == null ? new ListTag() : stack.getTag().m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.getString("id")));
            if (enchantment != null) result.put(enchantment, entry.getInt("lvl"));
        }
        return result;
    }
}
