// Stand-in for Minecraft's SynchedEntityData: defined values with dirty flags, packed when dirty.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Item<?>> items = new LinkedHashMap<>();

    private static class Item<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        Item(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // One counter serves all classes and the owner is ignored, whereas Minecraft numbers ids
        // per entity class after its superclass's.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.containsKey(accessor.id())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
        }
        // There is no cap on ids here, whereas Minecraft rejects ids above 254.
        items.put(accessor.id(), new Item<>(accessor, value));
    }

    @SuppressWarnings("unchecked")
    private <T> Item<T> item(EntityDataAccessor<T> accessor) {
        Item<T> item = (Item<T>) items.get(accessor.id());
        if (item == null) {
            throw new IllegalArgumentException("Unknown synced data id " + accessor.id());
        }
        return item;
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        Item<T> item = item(accessor);
        if (!Objects.equals(item.value, value)) {
            // Unlike Minecraft, the entity is not told of the change.
            item.value = value;
            item.dirty = true;
        }
    }

    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    public List<DataValue<?>> m_252804_() {
        List<DataValue<?>> values = new ArrayList<>();
        for (Item<?> item : items.values()) {
            if (item.dirty) {
                item.dirty = false;
                values.add(pack(item));
            }
        }
        return values.isEmpty() ? null : values;
    }

    private static <T> DataValue<T> pack(Item<T> item) {
        return new DataValue<>(item.accessor.id(), item.accessor.serializer(), item.value);
    }
}
