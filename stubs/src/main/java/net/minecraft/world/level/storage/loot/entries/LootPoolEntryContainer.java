// Stand-in for Minecraft's LootPoolEntryContainer: only its builder, which gives the entry as JSON.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        public abstract JsonObject toJson();
    }
}
