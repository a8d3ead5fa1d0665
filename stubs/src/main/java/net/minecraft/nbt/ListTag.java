// Stand-in for Minecraft's ListTag: NBT values of one element type (10 compound, 9 list).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    int type;

    @Override
    public Tag get(int i) {
        return list.get(i);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int i, Tag tag) {
        // Unlike Minecraft, set skips the type check.
        return list.set(i, tag);
    }

    @Override
    public void add(int i, Tag tag) {
        // Non-compound tags all count as 9 here, whereas Minecraft uses each tag's own type id.
        int id = tag instanceof CompoundTag ? 10 : 9;
        if (list.isEmpty()) type = id;
        else if (type != id) throw new UnsupportedOperationException("Trying to add tag of type " + id + " to list of " + type);
        list.add(i, tag);
    }

    @Override
    public Tag remove(int i) {
        return list.remove(i);
    }

    public CompoundTag getCompound(int i) {
        return list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }
}
