/*
 * While a player with the LUCKY_TRADING effect has a villager's trading menu open on the server,
 * that villager's level is raised and its offers rewritten. Closing the menu puts back what was
 * saved. onContainerOpen stores the offers, level and xp in ORIGINAL_DATA once per villager, and
 * rewrites the offers on every qualifying open. onContainerClose removes that entry and restores
 * from it. The two handlers share state only through ORIGINAL_DATA, so a villager with no entry is
 * left alone on close.
 */
package com.calroza.adhd_utils.handler;

import com.calroza.adhd_utils.effect.ADHDModEffects;
import com.calroza.adhd_utils.mixin.MerchantMenuAccessor;
import com.calroza.adhd_utils.mixin_ext.VillagerAccessor;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "adhd_utils")
public class LuckyTradeHandler {
    /**
     * Snapshot from before any change: a new MerchantOffers holding the villager's offer objects,
     * plus the level and xp read at that moment.
     */
    private record OriginalVillagerData(MerchantOffers offers, int level, int xp) {
    }

    /**
     * WeakHashMap lets an entry go once the villager is otherwise unreferenced, so a villager that
     * never gets a close event does not keep its snapshot alive.
     */
    private static final Map<AbstractVillager, OriginalVillagerData> ORIGINAL_DATA = new WeakHashMap<>();
    /**
     * Villagers with these professions are capped at level 3 instead of 5 in onContainerOpen.
     */
    private static final Set<VillagerProfession> CAPPED_PROFESSIONS = Set.of(
            VillagerProfession.f_35586_,
            VillagerProfession.f_35599_,
            VillagerProfession.f_35598_,
            VillagerProfession.f_35592_
    );

    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        if (!(event.getContainer() instanceof MerchantMenu menu)) return;

        Player player = event.getEntity();
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        Merchant merchant = ((MerchantMenuAccessor) menu).getMerchant();

        if (!(merchant instanceof Villager villager)) return;
        // The effect is needed only to rewrite; onContainerClose restores without checking it.
        if (!serverPlayer.m_21023_(ADHDModEffects.LUCKY_TRADING.get())) return;

        // Save original data only once
        if (!ORIGINAL_DATA.containsKey(villager)) {
            // While an entry exists, later opens skip this block, so rewritten offers never
            // replace the snapshot.
            int level = villager.m_7141_().m_35576_();
            int xp = villager.m_7809_();
            MerchantOffers copy = new MerchantOffers();
            copy.addAll(villager.m_6616_());
            ORIGINAL_DATA.put(villager, new OriginalVillagerData(copy, level, xp));

            VillagerProfession profession = villager.m_7141_().m_35571_();
            int maxLevel = 5;

            if (CAPPED_PROFESSIONS.contains(profession)) maxLevel = 3;

            // Stops once the level read back reaches maxLevel, or after four calls; a villager
            // already at or above maxLevel gets none.
            for (int i = 0; villager.m_7141_().m_35576_() < maxLevel && i < 4; i++) {
                ((VillagerAccessor) villager).invokeIncreaseMerchantCareer();
            }

            ((VillagerAccessor) villager).invokeResendOffersToTradingPlayer();

            ServerLevel serverLevel = (ServerLevel) villager.m_9236_();
            List<SynchedEntityData.DataValue<?>> dataValues = villager.m_20088_().m_252804_();
            // Nothing is sent when no entity data is dirty; the offers below are rewritten either
            // way.
            if (dataValues != null) {
                ClientboundSetEntityDataPacket packet = new ClientboundSetEntityDataPacket(
                        villager.m_19879_(),
                        dataValues
                );

                serverLevel.m_7726_().m_8445_(villager, packet);
            }
        }

        // Rebuilding an already rewritten offer gives the same costs and result, so repeated opens
        // do not stack changes.
        MerchantOffers newOffers = new MerchantOffers();

        for (MerchantOffer old : villager.m_6616_()) {
            ItemStack costA = old.m_45352_().m_41777_();
            ItemStack costB = old.m_45364_().m_41777_();
            ItemStack result = old.m_45368_().m_41777_();

            // A result of Items.f_42616_ becomes exactly 20 of it, whatever the old count.
            if (result.m_150930_(Items.f_42616_)) {
                result = new ItemStack(Items.f_42616_, 20);
            }

            boolean costAIsEmerald = costA.m_150930_(Items.f_42616_);
            boolean costBIsEmerald = costB.m_150930_(Items.f_42616_);

            ItemStack newCostA = costAIsEmerald ? new ItemStack(Items.f_42616_, 1) : costA;
            ItemStack newCostB = costBIsEmerald ? ItemStack.f_41583_ : costB;

            newCostA.m_41764_(1);
            newCostB.m_41764_(1);

            // Swap if necessary so that the emerald cost is in A
            if (!costAIsEmerald && costBIsEmerald) {
                // costA is the stack newCostA held, so it moves to B with the count of 1 set above.
                newCostB = costA;
                // Example: costA 24 of some item and costB 5 of Items.f_42616_ end as A = 1 of
                // Items.f_42616_ and B = 1 of that item. If both costs were Items.f_42616_, A = 1
                // and B = f_41583_.
                newCostA = new ItemStack(Items.f_42616_, 1);
            }

            // The old offer's other four values pass through unchanged.
            MerchantOffer luckyOffer = new MerchantOffer(
                    newCostA,
                    newCostB,
                    result,
                    old.m_45371_(),
                    old.m_45373_(),
                    old.m_45379_(),
                    old.m_45378_()
            );

            newOffers.add(luckyOffer);
        }

        // Replace villager's offers directly
        villager.m_6616_().clear();
        villager.m_6616_().addAll(newOffers);
    }

    @SubscribeEvent
    public static void onContainerClose(PlayerContainerEvent.Close event) {
        if (!(event.getContainer() instanceof MerchantMenu menu)) return;

        Merchant merchant = ((MerchantMenuAccessor) menu).getMerchant();
        if (!(merchant instanceof Villager villager)) return;

        // remove, not get, so the next open takes a fresh snapshot; any player closing this
        // villager's menu triggers the restore.
        OriginalVillagerData original = ORIGINAL_DATA.remove(villager);
        if (original != null) {
            villager.m_6616_().clear();
            villager.m_6616_().addAll(original.offers);

            villager.m_35546_(original.xp);
            villager.m_34375_(
                    villager.m_7141_().m_35561_(original.level)
            );

            ServerLevel serverLevel = (ServerLevel) villager.m_9236_();
            List<SynchedEntityData.DataValue<?>> dataValues = villager.m_20088_().m_252804_();
            // Returning here only skips the client update; the restore has already been applied.
            if (dataValues == null) return;

            ClientboundSetEntityDataPacket packet = new ClientboundSetEntityDataPacket(
                    villager.m_19879_(),
                    dataValues
            );

            serverLevel.m_7726_().m_8445_(villager, packet);
        }
    }
}
