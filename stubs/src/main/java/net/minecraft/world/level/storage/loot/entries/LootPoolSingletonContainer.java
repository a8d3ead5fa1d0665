// Stand-in for Minecraft's LootPoolSingletonContainer: only its builder, one entry plus the functions applied to it.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        private final JsonObject entry;
        private final JsonArray functions = new JsonArray();

        protected Builder(JsonObject entry) {
            this.entry = entry;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.toJson());
            return (T) this;
        }

        @Override
        public JsonObject toJson() {
            JsonObject json = entry.deepCopy();
            if (!functions.isEmpty()) json.add("functions", functions.deepCopy());
            return json;
        }
    }
}
