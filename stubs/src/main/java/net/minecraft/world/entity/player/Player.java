// Stand-in for Minecraft's Player: a profile, an inventory that ticks its stacks, item cooldowns and drops.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private Pose forcedPose;

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            ItemStack stack = inventory.f_35974_.get(slot);
            if (!stack.m_41619_()) {
                stack.getItem().m_6883_(stack, m_9236_(), this, slot, slot == inventory.selected);
            }
        }
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    @Override
    public float getEyeHeight() {
        // Fixed at the standing height for every pose, unlike Minecraft, where crouching or
        // swimming lowers it.
        return 1.62F;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /**
     * includeThrower is ignored here.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack);
        entity.m_20256_(m_20154_().m_82490_(0.3));
        m_9236_().m_7967_(entity);
        return entity;
    }

    public void setForcedPose(Pose pose) {
        this.forcedPose = pose;
    }

    @Override
    public Pose m_20089_() {
        return forcedPose != null ? forcedPose : super.m_20089_();
    }

    /**
     * Always true; Minecraft reads the player's chosen skin layers.
     */
    public boolean m_36170_(PlayerModelPart part) {
        return true;
    }

    public boolean m_7578_() {
        return false;
    }
}
