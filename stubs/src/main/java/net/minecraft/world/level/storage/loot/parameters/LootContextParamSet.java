// Stand-in for Minecraft's LootContextParamSet: the kind of loot table.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * Only a name here; the game's set also lists required and allowed parameters.
 */
public record LootContextParamSet(String name) {
}
