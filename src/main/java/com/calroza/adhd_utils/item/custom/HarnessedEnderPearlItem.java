/*
 * Item whose use always calls player.m_6672_(hand), then runs Helpers.teleportToLookingBlock with
 * 15 on the server branch only, then calls m_41524_ on the player's m_36335_() with this item and
 * 5.
 */
package com.calroza.adhd_utils.item.custom;

import com.calroza.adhd_utils.utils.Helpers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class HarnessedEnderPearlItem extends Item {
    public HarnessedEnderPearlItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns UseAnim.CUSTOM for every stack.
     */
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CUSTOM;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 1;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        // The cast to ServerPlayer relies on this guard, because the helper runs only when
        // world.f_46443_ is false.
        if (!world.f_46443_) {
            Helpers.teleportToLookingBlock((ServerPlayer) player, 15);
        }
        player.m_36335_().m_41524_(this, 5);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }
}
