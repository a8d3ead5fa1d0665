/*
 * Creates the deferred register that holds the mod's block entries, tied to the mod id through
 * ADHDUtils.MOD_ID, for Forge to fill in when registration runs.
 */
package com.calroza.adhd_utils.block;

import com.calroza.adhd_utils.ADHDUtils;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, ADHDUtils.MOD_ID);
}
