/*
 * Mixin accessor that gives callers setters for the LivingEntity fields swimAmount and
 * swimAmountO. Cast a LivingEntity to this interface to use them.
 */
package com.calroza.adhd_utils.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    @Accessor("swimAmount")
    void setSwimAmount(float value);

    @Accessor("swimAmountO")
    void setSwimAmountO(float value);
}
