/*
 * Diamond-tier sword. On each m_7579_ call it changes the target, plays a sound at the attacker
 * and applies an effect to the target, then defers to SwordItem for the result.
 */
package com.calroza.adhd_utils.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class IronGolemArmItem extends SwordItem {
    public IronGolemArmItem(Properties properties) {
        // Per the SwordItem constructor, this adds 3 to the tier's damage and -2.4F to attack
        // speed.
        super(Tiers.DIAMOND, 3, -2.4F, properties);
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        target.m_147240_(0.5F, attacker.m_20185_() - target.m_20185_(),
                attacker.m_20189_() - target.m_20189_());
        // Raises only the middle component of m_20184_() by 0.5 and keeps the other two.
        target.m_20334_(target.m_20184_().f_82479_, target.m_20184_().f_82480_ + .5F, target.m_20184_().f_82481_);
        attacker.m_9236_().m_5594_(null, attacker.m_20183_(),
                SoundEvents.f_12057_, SoundSource.PLAYERS, 1F, 1F);
        // The effect lasts 40 ticks, which is two seconds, and amplifier 2 is effect level III.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));

        return super.m_7579_(itemStack, target, attacker);
    }
}
