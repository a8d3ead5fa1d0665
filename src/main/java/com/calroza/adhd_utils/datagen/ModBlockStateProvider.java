/*
 * Block-state and model data provider for the "adhd_utils" namespace; blockWithItem gives a
 * registered block a cubeAll model, with one texture on all six faces, and a matching item model
 * through simpleBlockWithItem.
 */
package com.calroza.adhd_utils.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "adhd_utils", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
    }

    /**
     * Calls get() on the registry object, so the block must already be registered when this runs.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

}
