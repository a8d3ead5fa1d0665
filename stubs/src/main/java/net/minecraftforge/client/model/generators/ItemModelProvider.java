// Stand-in for Forge's ItemModelProvider: builds item models and writes them under assets/<ns>/models/item.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ResourceLocation loc = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(modid, name);
        if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), "item/" + loc.m_135815_());
        ItemModelBuilder builder = models.computeIfAbsent(loc, l -> new ItemModelBuilder(l, existingFileHelper));
        // Sets the parent without checking it, while Forge loads it as an existing model and
        // throws if no such model is found.
        builder.parent = parent;
        return builder;
    }

    @Override
    public void run() throws IOException {
        models.clear();
        registerModels();
        for (ItemModelBuilder model : models.values()) {
            output.write("assets/" + model.location.m_135827_() + "/models/" + model.location.m_135815_() + ".json", model.toJson());
        }
    }
}
