// Stand-in for Minecraft's Items: the vanilla items the mod names, plus a BlockItem for every registered block.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = new BlockItem(Blocks.f_50016_, new Item.Properties());
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));

    static {
        // Gives every registered block an item, even ones like end_portal that have none in
        // Minecraft.
        for (Block block : List.copyOf(ForgeRegistries.BLOCKS.getValues())) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            ForgeRegistries.ITEMS.register(id, block == Blocks.f_50016_ ? f_41852_ : new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
    }
}
