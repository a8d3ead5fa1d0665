// Stand-in for Minecraft's DataGenerator: keeps the providers added for this run and runs them in order.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path out) {
        this.output = new PackOutput(out);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /**
     * This runs each provider directly, with no hash cache, and rethrows IOException unchecked,
     * unlike Minecraft.
     */
    public void run() {
        try {
            for (DataProvider provider : providers) provider.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
