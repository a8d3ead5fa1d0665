/*
 * Generates entity type tag data for the adhd_utils namespace by sorting entity types into eight
 * colour-named mob tags taken from ModTags. The constructor hands the output and the lookup future
 * to the parent provider. The parent later runs the overridden build method, which fills each tag
 * with one builder call and one call that lists its entity types.
 */
package com.calroza.adhd_utils.datagen;

import com.calroza.adhd_utils.tags.ModTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.world.entity.EntityType;

public class ModEntityTypeTagProvider extends EntityTypeTagsProvider {
    public ModEntityTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "adhd_utils", null);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {

        this.m_206424_(ModTags.RED_MOBS).m_255179_(
                EntityType.f_20551_,
                EntityType.f_20468_,
                EntityType.f_20504_
        );
        this.m_206424_(ModTags.ORANGE_MOBS).m_255179_(
                EntityType.f_20452_,
                EntityType.f_20456_
        );
        this.m_206424_(ModTags.YELLOW_MOBS).m_255179_(
                EntityType.f_20550_,
                EntityType.f_147034_
        );
        this.m_206424_(ModTags.GREEN_MOBS).m_255179_(
                EntityType.f_20558_,
                EntityType.f_20526_,
                EntityType.f_217012_
        );
        this.m_206424_(ModTags.BLUE_MOBS).m_255179_(
                EntityType.f_217014_,
                EntityType.f_20562_
        );
        this.m_206424_(ModTags.PURPLE_MOBS).m_255179_(
                EntityType.f_20521_,
                EntityType.f_20566_
        );
        // The gray tag has four entries and each other tag has two or three, so the builder calls
        // accept a varying number of entity types.
        this.m_206424_(ModTags.GRAY_MOBS).m_255179_(
                EntityType.f_20497_,
                EntityType.f_20481_,
                EntityType.f_20524_,
                EntityType.f_20525_
        );
        // The third entry here is also the third entry of the red tag, so the same entity type
        // belongs to both tags and colour membership is not exclusive.
        this.m_206424_(ModTags.BROWN_MOBS).m_255179_(
                EntityType.f_20557_,
                EntityType.f_20560_,
                EntityType.f_20504_
        );
    }

}
