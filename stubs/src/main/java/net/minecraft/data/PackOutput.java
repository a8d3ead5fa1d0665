// Stand-in for Minecraft's PackOutput: the output folder that data providers write their JSON files under.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class PackOutput {
    public final Path root;
    public final List<Path> written = new ArrayList<>();

    public PackOutput(Path root) {
        this.root = root;
    }

    /**
     * This always writes the file, whereas Minecraft saves through a cache that skips unchanged
     * files.
     */
    public void write(String relativePath, JsonElement json) throws IOException {
        Path file = root.resolve(relativePath);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        written.add(file);
    }
}
