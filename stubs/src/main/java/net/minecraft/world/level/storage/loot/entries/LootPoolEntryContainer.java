// Stand-in for Minecraft's LootPoolEntryContainer: only its builder type.
package net.minecraft.world.level.storage.loot.entries;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
    }
}
