// Stand-in for Minecraft's HolderLookup: a type only, handed to the data providers.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
