// Stand-in for Minecraft's ResourceKey: a typed id, compared by value.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
