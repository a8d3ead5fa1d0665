// Stand-in for Minecraft's LootTableProvider: runs its sub providers and writes each table under loot_tables.
package net.minecraft.data.loot;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;

    /**
     * requiredTables is ignored, whereas Minecraft reports any required table that was not
     * generated.
     */
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.subProviders = subProviders;
    }

    @Override
    public void run() throws IOException {
        Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            // A repeated id overwrites the earlier table, whereas Minecraft throws for duplicates.
            entry.provider().get().generate(tables::put);
        }
        for (Map.Entry<ResourceLocation, LootTable.Builder> table : tables.entrySet()) {
            ResourceLocation id = table.getKey();
            output.write("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json", new Gson().toJsonTree(table.getValue()));
        }
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
