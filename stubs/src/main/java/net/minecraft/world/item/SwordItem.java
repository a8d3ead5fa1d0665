// Stand-in for Minecraft's SwordItem: a tiered weapon that wears by one point per hit.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    public SwordItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(properties.maxDamage == 0 ? properties.m_41503_(tier.m_6609_()) : properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Wears by one per hit, ignoring unbreaking, which Minecraft's damage roll applies.
        if (getMaxDamage() > 0) {
            stack.setDamageValue(stack.getDamageValue() + 1);
            if (stack.getDamageValue() >= getMaxDamage()) {
                stack.m_41764_(stack.m_41613_() - 1);
                stack.setDamageValue(0);
            }
        }
        return true;
    }
}
