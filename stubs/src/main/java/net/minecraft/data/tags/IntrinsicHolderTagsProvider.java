// Stand-in for Minecraft's IntrinsicHolderTagsProvider: collects values per tag and writes one tag file per tag.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String folder;
    private final Function<T, ResourceLocation> keyExtractor;
    private final Map<TagKey<T>, IntrinsicTagAppender<T>> tags = new LinkedHashMap<>();

    protected IntrinsicHolderTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                          String folder, Function<T, ResourceLocation> keyExtractor) {
        this.output = output;
        this.lookupProvider = lookupProvider;
        this.folder = folder;
        this.keyExtractor = keyExtractor;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> new IntrinsicTagAppender<>());
    }

    @Override
    public void run() throws IOException {
        tags.clear();
        // This joins the lookup future and runs synchronously, whereas Minecraft's run returns a
        // future and chains on it.
        m_6577_(lookupProvider.join());
        for (Map.Entry<TagKey<T>, IntrinsicTagAppender<T>> tag : tags.entrySet()) {
            JsonArray values = new JsonArray();
            List<T> missing = new ArrayList<>();
            for (T value : tag.getValue().values) {
                ResourceLocation id = keyExtractor.apply(value);
                if (id == null) missing.add(value);
                else values.add(id.toString());
            }
            ResourceLocation loc = tag.getKey().location;
            if (!missing.isEmpty()) throw new IllegalArgumentException("Couldn't define tag " + loc + " as it is missing following references: " + missing);
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", values);
            output.write("data/" + loc.m_135827_() + "/tags/" + folder + "/" + loc.m_135815_() + ".json", json);
        }
    }

    public static class IntrinsicTagAppender<T> {
        private final List<T> values = new ArrayList<>();

        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            Collections.addAll(this.values, values);
            return this;
        }
    }
}
