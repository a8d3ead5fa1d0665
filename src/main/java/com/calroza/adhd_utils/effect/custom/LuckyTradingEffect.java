/*
 * Defines a beneficial status effect with a fixed colour and display name and no tick behaviour of
 * its own.
 */
package com.calroza.adhd_utils.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

import org.jetbrains.annotations.NotNull;

public class LuckyTradingEffect extends MobEffect {
    public LuckyTradingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x79DE62);
    }

    @NotNull
    @Override
    public String m_19481_() {
        return "Lucky Trading";
    }

    @Override
    public boolean m_6584_(int p_19455_, int p_19456_) {
        return true;
    }
}
