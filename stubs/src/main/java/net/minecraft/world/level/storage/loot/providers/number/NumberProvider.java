// Stand-in for Minecraft's NumberProvider: a number source in a loot table, given as JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

public interface NumberProvider {
    JsonObject toJson();
}
