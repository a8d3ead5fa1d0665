// Stand-in for Minecraft's LootItem: the entry that drops one item, named by its registry id.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    public static LootPoolSingletonContainer.Builder<?> m_79579_(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        return new Entry(json);
    }

    private static class Entry extends LootPoolSingletonContainer.Builder<Entry> {
        Entry(JsonObject json) {
            super(json);
        }
    }
}
