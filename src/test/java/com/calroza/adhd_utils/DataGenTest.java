/*
 * Runs data generation into a temporary folder and reads back the JSON it writes. It checks the
 * block tag and mob tag of each of eight colours, and the generated item model for the harnessed
 * ender pearl. It also checks the colour-name map in ModTags, where grey and gray lead to one tag.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.calroza.adhd_utils.tags.ModTags;
import com.google.gson.*;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

class DataGenTest {
    @TempDir
    Path out;

    /**
     * Paths are relative to the temp output folder, which JUnit creates fresh for the test.
     */
    JsonObject json(String path) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    /**
     * Reads a mod tag's values array, e.g. tag("blocks/red_blocks") reads
     * data/adhd_utils/tags/blocks/red_blocks.json.
     */
    JsonArray tag(String path) throws Exception {
        return json("data/adhd_utils/tags/" + path + ".json").getAsJsonArray("values");
    }

    @Test
    void runDataWritesTagsAndItemModel() throws Exception {
        Host.start(Dist.DEDICATED_SERVER);
        ModLoader.runData(out);
        String[] colours = "red orange yellow green blue purple gray brown".split(" ");
        // Both arrays line up with colours by index. For each colour, first holds the number in
        // the id expected first in its block tag, and mobs holds the number of entries in its mob
        // tag, e.g. red has 3 and gray has 4.
        int[] first = {50504, 50543, 50494, 50503, 50501, 50500, 50497, 50502}, mobs = {3, 2, 2, 3, 2, 2, 4, 3};
        for (int i = 0; i < 8; i++) {
            assertEquals("minecraft:f_" + first[i] + "_", tag("blocks/" + colours[i] + "_blocks").get(0).getAsString());
            assertEquals(mobs[i], tag("entity_types/" + colours[i] + "_mobs").size());
        }
        // One entity type is in both the red and the brown mob tags, so colour tags may overlap.
        var shared = new JsonPrimitive("minecraft:f_20504_");
        assertTrue(tag("entity_types/red_mobs").contains(shared) && tag("entity_types/brown_mobs").contains(shared));
        assertEquals(JsonParser.parseString("{'parent':'minecraft:item/generated','textures':{'layer0':'adhd_utils:item/harnessed_ender_pearl'}}"),
                json("assets/adhd_utils/models/item/harnessed_ender_pearl.json"));

        var map = ModTags.COLOR_NAMES_TO_BLOCK_TAGS_MAP;
        // assertSame shows the two spellings map to one tag object, not two equal ones.
        assertSame(map.get("gray"), map.get("grey"));
        assertEquals("adhd_utils:gray_blocks", map.get("grey").location.toString());
    }
}
