/*
 * Generates the item model for the harnessed ender pearl as a flat generated model with one
 * texture layer, named from the item's registry id.
 */
package com.calroza.adhd_utils.datagen;

import com.calroza.adhd_utils.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "adhd_utils", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        this.simpleItem(ModItems.HARNESSED_ENDER_PEARL);
    }

    /**
     * Builds a model that takes its name from the item's registry id and uses item/generated as
     * its parent. Layer0 points to adhd_utils:item/ followed by that same name.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("adhd_utils","item/" + item.getId().m_135815_()));
    }
}
