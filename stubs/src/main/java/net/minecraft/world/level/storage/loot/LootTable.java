// Stand-in for Minecraft's LootTable: only its builder, a record of the pools added, as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;

public class LootTable {
    public static class Builder {
        public final JsonArray pools = new JsonArray();
    }
}
