// Stand-in for Minecraft's LootTable: only its builder, which keeps the pools added.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public static class Builder {
        public final List<Object> pools = new ArrayList<>();
    }
}
