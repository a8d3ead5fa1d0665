// Stand-in for Minecraft's BlockLootSubProvider: block loot tables by block id, checked against the known blocks.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private static final String SILK_TOUCH_POOL = "{\"rolls\":1.0,\"bonus_rolls\":0.0,\"entries\":[{\"type\":\"minecraft:alternatives\",\"children\":[{\"type\":\"minecraft:item\","
            + "\"conditions\":[{\"condition\":\"minecraft:match_tool\",\"predicate\":{\"enchantments\":[{\"enchantment\":\"minecraft:silk_touch\",\"levels\":{\"min\":1}}]}}]}]}]}";
    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    protected void m_247577_(Block block, LootTable.Builder table) {
        map.put(lootTable(block), table);
    }

    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        JsonObject pool = JsonParser.parseString(SILK_TOUCH_POOL).getAsJsonObject();
        JsonObject alternatives = pool.getAsJsonArray("entries").get(0).getAsJsonObject();
        alternatives.getAsJsonArray("children").get(0).getAsJsonObject().addProperty("name", String.valueOf(ForgeRegistries.BLOCKS.getKey(block)));
        alternatives.getAsJsonArray("children").add(otherwise.toJson());
        LootTable.Builder table = new LootTable.Builder();
        table.pools.add(pool);
        return table;
    }

    @SuppressWarnings("unchecked")
    protected <T extends FunctionUserBuilder<T>> T m_246108_(Block block, FunctionUserBuilder<T> builder) {
        if (explosionResistant.stream().anyMatch(item -> item instanceof BlockItem blockItem && blockItem.getBlock() == block)) return (T) builder;
        return builder.m_79078_(() -> JsonParser.parseString("{\"function\":\"minecraft:explosion_decay\"}").getAsJsonObject());
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = lootTable(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, ForgeRegistries.BLOCKS.getKey(block)));
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceLocation lootTable(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }
}
