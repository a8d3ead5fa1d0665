// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private UUID thrower;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack;
        // In Minecraft this constructor also sets a random yaw and a small random motion.
        m_6034_(x, y, z);
    }

    public ItemStack getItem() {
        return stack;
    }

    public void m_32052_(UUID thrower) {
        this.thrower = thrower;
    }

    public UUID getThrower() {
        return thrower;
    }

    public void m_32010_(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    public int getPickUpDelay() {
        return pickupDelay;
    }
}
