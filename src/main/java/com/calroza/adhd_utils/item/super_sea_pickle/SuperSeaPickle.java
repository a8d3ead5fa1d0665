/*
 * Diamond-tier sword that is drawn by SuperSeaPickleRenderer and keeps the enchantment
 * Enchantments.f_44986_ on its stack. ensureUnbreaking adds that enchantment when it is missing.
 * m_7836_ calls it every time. m_6883_ calls it only when the holder is a Player and
 * level.f_46443_ is false.
 */
package com.calroza.adhd_utils.item.super_sea_pickle;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class SuperSeaPickle extends SwordItem {
    public SuperSeaPickle(Properties properties) {
        super(Tiers.DIAMOND, 3, -2.2f, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // One renderer is built per extension object when initializeClient supplies it, and
            // every getCustomRenderer call returns that same instance.
            private final SuperSeaPickleRenderer renderer = new SuperSeaPickleRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        super.m_7836_(stack, level, player);
        ensureUnbreaking(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        if (!level.f_46443_ && entity instanceof Player) {
            ensureUnbreaking(stack);
        }
    }

    /**
     * Only the presence of the key is checked. A stack that already has f_44986_ at level 1 keeps
     * level 1. A stack with no enchantments gains it at level 3. After the first add, later calls
     * change nothing.
     */
    private void ensureUnbreaking(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
        if (!enchantments.containsKey(Enchantments.f_44986_)) {
            stack.m_41663_(Enchantments.f_44986_, 3);
        }
    }
}
