/*
 * Declares tag keys in the adhd_utils namespace for eight colours, one set for blocks and one for
 * entity types, plus two maps from a colour word to the matching key. The keys only name tags.
 * Which blocks or mobs belong to each tag is set by data-pack tag files. Both maps send "gray" and
 * "grey" to the same key.
 */
package com.calroza.adhd_utils.tags;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class ModTags {
    /**
     * BlockTags.create builds a block TagKey from the id. For example, RED_BLOCKS names
     * adhd_utils:red_blocks.
     */
    public static final TagKey<Block> RED_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "red_blocks"));
    public static final TagKey<Block> ORANGE_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "orange_blocks"));
    public static final TagKey<Block> YELLOW_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "yellow_blocks"));
    public static final TagKey<Block> GREEN_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "green_blocks"));
    public static final TagKey<Block> BLUE_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "blue_blocks"));
    public static final TagKey<Block> PURPLE_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "purple_blocks"));
    public static final TagKey<Block> GRAY_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "gray_blocks"));
    public static final TagKey<Block> BROWN_BLOCKS = BlockTags.create(new ResourceLocation("adhd_utils", "brown_blocks"));

    /**
     * Entity-type keys are built through TagKey.m_203882_ with Registries.f_256939_, and each
     * colour is paired with a _mobs id in the same namespace.
     */
    public static final TagKey<EntityType<?>> RED_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "red_mobs"));
    public static final TagKey<EntityType<?>> ORANGE_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "orange_mobs"));
    public static final TagKey<EntityType<?>> YELLOW_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "yellow_mobs"));
    public static final TagKey<EntityType<?>> GREEN_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "green_mobs"));
    public static final TagKey<EntityType<?>> BLUE_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "blue_mobs"));
    public static final TagKey<EntityType<?>> PURPLE_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "purple_mobs"));
    public static final TagKey<EntityType<?>> GRAY_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "gray_mobs"));
    public static final TagKey<EntityType<?>> BROWN_MOBS = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("adhd_utils", "brown_mobs"));

    /**
     * Map.of gives an immutable map that throws on duplicate keys and accepts at most ten pairs.
     * Nine are used here, so one more colour fits before Map.ofEntries is needed. get is
     * case-sensitive and returns null for an unknown word, so "Red" or "pink" yields null.
     */
    public static final Map<String, TagKey<Block>> COLOR_NAMES_TO_BLOCK_TAGS_MAP = Map.of(
            "red", RED_BLOCKS,
            "orange", ORANGE_BLOCKS,
            "yellow", YELLOW_BLOCKS,
            "green", GREEN_BLOCKS,
            "blue", BLUE_BLOCKS,
            "purple", PURPLE_BLOCKS,
            "gray", GRAY_BLOCKS,
            "grey", GRAY_BLOCKS,
            "brown", BROWN_BLOCKS
    );

    /**
     * Mirrors the block map word for word, with "grey" mapping to GRAY_MOBS as well.
     */
    public static final Map<String, TagKey<EntityType<?>>> COLOR_NAMES_TO_MOB_TAGS_MAP = Map.of(
            "red", RED_MOBS,
            "orange", ORANGE_MOBS,
            "yellow", YELLOW_MOBS,
            "green", GREEN_MOBS,
            "blue", BLUE_MOBS,
            "purple", PURPLE_MOBS,
            "gray", GRAY_MOBS,
            "grey", GRAY_MOBS,
            "brown", BROWN_MOBS
    );

}
