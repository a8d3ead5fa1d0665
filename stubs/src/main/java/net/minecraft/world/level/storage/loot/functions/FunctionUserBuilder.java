// Stand-in for Minecraft's FunctionUserBuilder: a builder that loot functions can be applied to.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T> {
    T m_79078_(LootItemFunction.Builder function);
}
