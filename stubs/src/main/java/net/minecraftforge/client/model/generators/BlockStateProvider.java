// Stand-in for Forge's BlockStateProvider: block states, block models and their item models, written as JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final ExistingFileHelper existingFileHelper;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerStatesAndModels();

    public ModelFile cubeAll(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        ResourceLocation loc = new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
        if (!existingFileHelper.exists(loc, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + loc + " does not exist in any known resource pack");
        }
        files.put("assets/" + id.m_135827_() + "/models/block/" + id.m_135815_() + ".json",
                JsonParser.parseString("{\"parent\":\"minecraft:block/cube_all\",\"textures\":{\"all\":\"" + loc + "\"}}").getAsJsonObject());
        return new ModelFile(loc);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        String ref = "\"" + model.getLocation() + "\"";
        files.put("assets/" + id.m_135827_() + "/blockstates/" + id.m_135815_() + ".json",
                JsonParser.parseString("{\"variants\":{\"\":{\"model\":" + ref + "}}}").getAsJsonObject());
        files.put("assets/" + id.m_135827_() + "/models/item/" + id.m_135815_() + ".json",
                JsonParser.parseString("{\"parent\":" + ref + "}").getAsJsonObject());
    }

    @Override
    public void run() throws IOException {
        files.clear();
        registerStatesAndModels();
        // Writes each file at once, in the order it was added, while Forge's providers return a
        // future and save their files through the cached output.
        for (Map.Entry<String, JsonObject> file : files.entrySet()) output.write(file.getKey(), file.getValue());
    }
}
