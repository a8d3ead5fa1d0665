// Stand-in for Minecraft's SetItemCountFunction: sets the dropped count from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider count) implements LootItemFunction.Builder {
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return new SetItemCountFunction(count);
    }
}
