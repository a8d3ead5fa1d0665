// Stand-in for Minecraft's LootContextParamSet: the kind of loot table, named as in the table's "type".
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
