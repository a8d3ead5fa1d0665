// Stand-in for Minecraft's TagKey: one interned key per registry and id, holding the tag's members.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private static final Map<String, TagKey<?>> KEYS = new HashMap<>();

    public final ResourceLocation location;
    /**
     * Minecraft's TagKey holds no members; membership there is looked up through the registry.
     */
    public final Set<T> values = new HashSet<>();

    private TagKey(ResourceLocation location) {
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) KEYS.computeIfAbsent(registry + "/" + location, k -> new TagKey<>(location));
    }
}
