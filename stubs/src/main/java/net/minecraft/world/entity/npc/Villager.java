// Stand-in for Minecraft's Villager: synced villager data, xp and offers that grow with its level.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(Villager.class, new EntityDataSerializer<>() {
    });

    public final List<Player> offersSentTo = new ArrayList<>();
    private final MerchantOffers offers = new MerchantOffers();
    private Player tradingPlayer;
    private int xp;

    public Villager(Level level, VillagerProfession profession) {
        super(EntityType.VILLAGER, level);
        m_34375_(new VillagerData(profession, 1));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_VILLAGER_DATA, new VillagerData(VillagerProfession.NONE, 1));
    }

    public VillagerData m_7141_() {
        return f_19804_.m_135370_(DATA_VILLAGER_DATA);
    }

    public void m_34375_(VillagerData data) {
        f_19804_.m_135381_(DATA_VILLAGER_DATA, data);
    }

    public int m_7809_() {
        return xp;
    }

    public void m_35546_(int xp) {
        this.xp = xp;
    }

    public MerchantOffers m_6616_() {
        return offers;
    }

    public void setTradingPlayer(Player player) {
        this.tradingPlayer = player;
    }

    private void increaseMerchantCareer() {
        m_34375_(m_7141_().m_35561_(m_7141_().m_35576_() + 1));
        updateTrades();
    }

    private void updateTrades() {
        int level = m_7141_().m_35576_();
        // Adds one fixed offer per call, priced from the level; Minecraft draws new trades from
        // the profession's trade table for that level.
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, level * 4), ItemStack.f_41583_, new ItemStack(Items.f_42388_), 0, 12, level * 5, 0.05F));
    }

    private void resendOffersToTradingPlayer() {
        // Records the player instead of sending it the offers packet, as Minecraft does.
        if (tradingPlayer != null) {
            offersSentTo.add(tradingPlayer);
        }
    }
}
