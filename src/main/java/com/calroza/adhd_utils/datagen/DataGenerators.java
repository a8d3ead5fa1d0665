/*
 * Adds the mod's generated data when Forge gathers data. One static handler on the mod event bus
 * takes the generator, its pack output, the existing-file helper and the registry lookup from the
 * event. It then adds five providers, each switched on only when the run includes the matching
 * server or client side.
 */
package com.calroza.adhd_utils.datagen;

import com.calroza.adhd_utils.ADHDUtils;
import com.calroza.adhd_utils.datagen.loot.ModBlockLootTables;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus is required here because GatherDataEvent is posted on that bus; a listener on the
 * game bus would not be called.
 */
@Mod.EventBusSubscriber(modid = ADHDUtils.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * Adds the mod's providers: loot tables and tags on the server side, block states and item
     * models on the client side.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // One loot sub-provider, built fresh by ModBlockLootTables::new, writes tables for the
        // given context set. The empty set means no table names are required to be present.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));

        // The tag providers take the lookup future because tags are resolved against registries
        // that are only ready once that future completes.
        generator.addProvider(event.includeServer(), new ModBlockTagGenerator(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModEntityTypeTagProvider(packOutput, lookupProvider));
    }
}
