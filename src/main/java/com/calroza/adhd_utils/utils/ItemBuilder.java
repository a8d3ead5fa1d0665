/*
 * Fluent builder that collects potion effects and enchantments for one ItemStack and writes them
 * only when build is called. Each add method appends to a list and returns the same builder, so
 * calls chain before build.
 */
package com.calroza.adhd_utils.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class ItemBuilder {
    private final ItemStack stack;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final List<EnchantmentInstance> enchants = new ArrayList<>();

    private ItemBuilder(Item item, int count) {
        this.stack = new ItemStack(item, count);
    }

    public static ItemBuilder of(Item item, int count) {
        return new ItemBuilder(item, count);
    }

    public ItemBuilder addEffect(MobEffectInstance effect) {
        effects.add(effect);
        return this;
    }

    public ItemBuilder addEffects(MobEffectInstance... effectList) {
        // List.of rejects null elements, so a null in the array throws here rather than at build.
        effects.addAll(List.of(effectList));
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment enchantment, int level) {
        enchants.add(new EnchantmentInstance(enchantment, level));
        return this;
    }

    public ItemBuilder addEnchantments(EnchantmentInstance... enchantments) {
        enchants.addAll(List.of(enchantments));
        return this;
    }

    public ItemStack build() {
        // The effect list is written only if at least one effect was added; with none, the stack's
        // data is left as it was.
        if (!effects.isEmpty()) {
            PotionUtils.m_43552_(stack, effects);
        }
        // Enchantments are applied in the order they were added. build mutates and returns the
        // same stack each time, so a second call applies the effects and enchantments to that
        // stack again.
        for (EnchantmentInstance e : enchants) {
            stack.m_41663_(e.f_44947_, e.f_44948_);
        }
        return stack;
    }
}
