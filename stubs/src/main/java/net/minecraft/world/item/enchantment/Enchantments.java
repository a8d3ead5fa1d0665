// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44986_ = register("unbreaking");
    public static final Enchantment f_44987_ = register("fortune");

    private static Enchantment register(String name) {
        return ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", name), new Enchantment());
    }
}
