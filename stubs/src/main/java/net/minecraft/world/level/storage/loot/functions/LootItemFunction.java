// Stand-in for Minecraft's LootItemFunction: only its builder type.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
    interface Builder {
    }
}
