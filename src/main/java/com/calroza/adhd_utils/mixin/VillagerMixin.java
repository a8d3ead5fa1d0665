/*
 * Mixin that makes Villager implement VillagerAccessor. Each abstract method becomes a call to the
 * Villager method named in its @Invoker annotation, so callers cast a Villager to
 * VillagerAccessor.
 */
package com.calroza.adhd_utils.mixin;

import com.calroza.adhd_utils.mixin_ext.VillagerAccessor;

import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Villager.class)
public abstract class VillagerMixin implements VillagerAccessor {
    @Invoker("increaseMerchantCareer")
    public abstract void invokeIncreaseMerchantCareer();

    @Invoker("updateTrades")
    public abstract void invokeUpdateTrades();

    @Invoker("resendOffersToTradingPlayer")
    public abstract void invokeResendOffersToTradingPlayer();
}
