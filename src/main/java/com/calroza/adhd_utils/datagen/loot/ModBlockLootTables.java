/*
 * Data-generation loot provider for the mod's blocks. getKnownBlocks supplies every block
 * registered in ModBlocks.BLOCKS, and the base class checks those blocks against the tables it
 * generates. The generate override adds no tables, and createCopperLikeOreDrops builds an
 * ore-style table on request.
 */
package com.calroza.adhd_utils.datagen.loot;

import com.calroza.adhd_utils.block.ModBlocks;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider {

    public ModBlockLootTables() {
        // An empty set of explosion-resistant items and the full set of registered feature flags
        // are handed to the base provider.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
    }

    protected LootTable.Builder createCopperLikeOreDrops(Block pBlock, Item item) {
        // With Silk Touch the block drops itself; otherwise it drops 2 to 5 of the item, raised by
        // the Fortune ore bonus and reduced by explosion decay.
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(item).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F))).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The stream is created once here, so the returned Iterable can hand out an iterator only
        // once; each RegistryObject is resolved as it is iterated.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
