/*
 * Tests the iron golem arm hit, the super sea pickle's enchanting, and the ADHDUtils and
 * ItemBuilder helpers that build stacks. describe() turns a stack into one line: item id and
 * count, then each custom potion effect as id/duration/amplifier and each enchantment as id and
 * level, without the minecraft: prefix. Each helper's result is then compared as a string.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.calroza.adhd_utils.effect.ADHDModEffects;
import com.calroza.adhd_utils.item.ModItems;
import com.calroza.adhd_utils.utils.ItemBuilder;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

class ItemsTest {
    final ServerLevel level = Host.start(Dist.DEDICATED_SERVER).overworld();
    final ServerPlayer player = Host.player("Steve");

    @Test
    void ironGolemArmHit() {
        Item arm = ModItems.IRON_GOLEM_ARM.get();
        ItemStack stack = new ItemStack(arm);
        Mob target = EntityType.f_20551_.m_20615_(level);
        player.m_6034_(0.5, 64, 0.5);
        target.m_6034_(2.5, 64, 3.5);
        // Attacker at (0.5, 64, 0.5) and target at (2.5, 64, 3.5) are offset by (2, 3), so the
        // push has a z to x ratio of 1.5.
        arm.m_7579_(stack, target, player);

        // Away from the attacker along (2, 3); knockback alone lifts 0.4.
        var m = target.m_20184_();
        assertTrue(m.f_82479_ > 0 && m.f_82480_ > 0.4);
        assertEquals(1.5, m.f_82481_ / m.f_82479_, 1e-9);
        // The hit sound plays at the player's position raised by 0.5.
        assertTrue(level.sounds.contains(new Level.Sound(SoundEvents.f_12057_, 0.5, 64.5, 0.5, 1, 1)));
        var slow = target.getEffect(MobEffects.f_19597_);
        assertEquals("2 40", slow.getAmplifier() + " " + slow.getDuration());
        // One hit costs one durability point out of 120.
        assertEquals(1, stack.getDamageValue());
        assertEquals(120, arm.getMaxDamage());
    }

    // Item, count, potion effects, enchantments.
    static String describe(ItemStack s) {
        String out = ForgeRegistries.ITEMS.getKey(s.getItem()) + " x" + s.m_41613_();
        for (String key : new String[] {"CustomPotionEffects", "Enchantments"}) {
            // Type 10 asks for a list of compound tags; a missing key gives an empty list, so
            // stacks without effects add nothing.
            var list = s.m_41784_().m_128437_(key, 10);
            for (int i = 0; i < list.size(); i++) {
                var e = list.getCompound(i);
                // Potion effects are told apart by their Id key; enchantments use lower-case id
                // and lvl.
                out += " " + (e.contains("Id") ? e.getString("Id") + "/" + e.getInt("Duration") + "/" + e.getInt("Amplifier") : e.getString("id") + " " + e.getInt("lvl"));
            }
        }
        return out.replace("minecraft:", "");
    }

    @Test
    void superSeaPickleAddsUnbreakingThreeWhenAbsent() {
        Item pickle = ModItems.SUPER_SEA_PICKLE.get();
        ItemStack plain = new ItemStack(pickle), first = plain.m_41777_(), client = plain.m_41777_(), made = plain.m_41777_();
        first.m_41663_(Enchantments.f_44986_, 1);
        // plain has no enchantment and first already has level 1; both sit in the inventory for
        // one server tick.
        player.m_150109_().m_6836_(0, plain);
        player.m_150109_().m_6836_(1, first);
        Host.server.tick();
        pickle.m_6883_(client, new ClientLevel(), player, 0, true);
        pickle.m_7836_(made, level, player);
        String name = "adhd_utils:super_sea_pickle x1";
        // The tick gave the bare stack unbreaking 3 but left level 1 alone. The client-level call
        // added nothing, and the direct call on made added unbreaking 3.
        assertEquals(name + " unbreaking 3", describe(plain));
        assertEquals(name + " unbreaking 1", describe(first));
        assertEquals(name, describe(client));
        assertEquals(name + " unbreaking 3", describe(made));
    }

    @Test
    void stackHelpers() {
        var slow = new MobEffectInstance(MobEffects.f_19597_, 40, 2);
        var climb = new MobEffectInstance(ADHDModEffects.SPIDER_CLIMB.get(), 100, 0);
        var unb2 = new EnchantmentInstance(Enchantments.f_44986_, 2);
        String both = " slowness/40/2 adhd_utils:spider_climb/100/0";
        Item gem = Items.f_42616_;

        assertEquals("emerald x2 unbreaking 2 fortune 1",
                describe(ADHDUtils.makeEnchantedItemStack(gem, 2, unb2, new EnchantmentInstance(Enchantments.f_44987_, 1))));
        // The first flag picks a thrown potion and the second a lingering one: false, false gives
        // potion; true, false gives splash; true, true gives lingering.
        assertEquals("potion x1 slowness/40/2", describe(ADHDUtils.MakePotionItem(false, false, 1, slow)));
        assertEquals("splash_potion x2" + both, describe(ADHDUtils.MakePotionItem(true, false, 2, slow, climb)));
        assertEquals("lingering_potion x3 slowness/40/2", describe(ADHDUtils.MakePotionItem(true, true, 3, slow)));

        // getItem puts effect instances in the custom effects and enchantment instances in the
        // enchantments; the long form takes both arrays.
        assertEquals("emerald x1" + both, describe(ADHDUtils.getItem(gem, 1, slow, climb)));
        assertEquals("emerald x1 unbreaking 2", describe(ADHDUtils.getItem(gem, 1, unb2)));
        assertEquals("emerald x5 slowness/40/2 unbreaking 2",
                describe(ADHDUtils.getItem(gem, 5, false, false, new MobEffectInstance[] {slow}, new EnchantmentInstance[] {unb2})));
        // With both flags true the gem is replaced by a lingering potion, and the null arrays add
        // nothing.
        assertEquals("lingering_potion x1", describe(ADHDUtils.getItem(gem, 1, true, true, null, null)));

        // addEffect and addEffects both add to the custom effects, and the enchantment is kept
        // alongside them on a count of 3.
        assertEquals("potion x3" + both + " unbreaking 1", describe(ItemBuilder.of(Items.f_42589_, 3)
                .addEffect(slow).addEffects(climb).addEnchantment(Enchantments.f_44986_, 1).build()));
    }
}
