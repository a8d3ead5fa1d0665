// Stand-in for Minecraft's LootItem: the entry that drops an item, named by its registry id.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    public static LootPoolSingletonContainer.Builder<?> m_79579_(Item item) {
        // Keeps the item's registry id as text, where the game keeps the Item.
        return new Entry(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    }

    public static class Entry extends LootPoolSingletonContainer.Builder<Entry> {
        public final String item;

        Entry(String item) {
            this.item = item;
        }
    }
}
