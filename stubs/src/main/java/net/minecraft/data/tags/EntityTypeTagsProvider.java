// Stand-in for Minecraft's EntityTypeTagsProvider: entity type tags named by registry id, under tags/entity_types.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class EntityTypeTagsProvider extends IntrinsicHolderTagsProvider<EntityType<?>> {
    /**
     * modId and existingFileHelper go unused here, unlike Forge's provider.
     */
    public EntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "entity_types", ForgeRegistries.ENTITY_TYPES::getKey);
    }
}
