package com.calroza.adhd_utils.mixin_ext;

/**
 * Cast a Villager to this to reach VillagerMixin's invokers.
 */
public interface VillagerAccessor {
    void invokeIncreaseMerchantCareer();

    void invokeUpdateTrades();

    void invokeResendOffersToTradingPlayer();
}
