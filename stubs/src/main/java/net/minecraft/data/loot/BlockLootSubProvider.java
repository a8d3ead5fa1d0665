// Stand-in for Minecraft's BlockLootSubProvider: block loot tables by block id, checked against the known blocks.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * Both arguments are ignored here, whereas Minecraft uses them for explosion resistance and
     * feature filtering.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    // A table dropping the block itself for a flagged tool, else the given entry.
    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        LootTable.Builder table = new LootTable.Builder();
        table.pools.add(List.of(String.valueOf(ForgeRegistries.BLOCKS.getKey(block)), otherwise));
        return table;
    }

    // The entry, decayed by explosions.
    protected <T> T m_246108_(Block block, FunctionUserBuilder<T> builder) {
        return builder.m_79078_(new ExplosionDecay());
    }

    private record ExplosionDecay() implements LootItemFunction.Builder {
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Unlike Minecraft, disabled blocks and blocks without a loot table are not skipped, and
        // leftover tables raise no error.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) {
                throw new IllegalStateException("Missing loot table for " + id);
            }
            output.accept(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()), table);
        }
    }
}
