// Stand-in for Minecraft's LivingEntity: health, held items, effects that tick, knockback.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20885_;
    public float f_20886_;
    private float swimAmount;
    private float swimAmountO;
    private float health = 20;
    private float speed;
    private ItemStack useItem = ItemStack.f_41583_;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this)) {
                effects.remove(effect.getEffect());
            }
        }
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Takes the full amount straight off health; Minecraft also applies armour,
        // invulnerability time, events and death.
        health = Math.max(0, health - amount);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect; Minecraft merges them, keeping the stronger or
        // longer one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public void m_147240_(double strength, double dx, double dz) {
        double length = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
        Vec3 motion = m_20184_();
        // Always lifts as if on the ground and ignores knockback resistance, unlike Minecraft.
        m_20334_(motion.f_82479_ / 2 - dx / length * strength, Math.min(0.4, motion.f_82480_ / 2 + strength), motion.f_82481_ / 2 - dz / length * strength);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public float getSwimAmount() {
        return swimAmount;
    }

    public float getSwimAmountO() {
        return swimAmountO;
    }
}
