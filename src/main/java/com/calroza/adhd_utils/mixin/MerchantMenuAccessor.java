/*
 * Mixin accessor that exposes MerchantMenu's trader field as a Merchant. Cast a MerchantMenu to
 * this interface to call getMerchant.
 */
package com.calroza.adhd_utils.mixin;

import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MerchantMenu.class)
public interface MerchantMenuAccessor {
    @Accessor("trader")
    Merchant getMerchant();
}
