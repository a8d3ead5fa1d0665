// Stand-in for Minecraft's PotionUtils: custom potion effects kept in a stack's tag.
package net.minecraft.world.item.alchemy;

import java.util.Collection;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return stack;
        CompoundTag tag = stack.m_41784_();
        ListTag list = tag.m_128437_("CustomPotionEffects", 10);
        for (MobEffectInstance effect : effects) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Id", ForgeRegistries.MOB_EFFECTS.getKey(effect.getEffect()).toString());
            entry.m_128405_("Duration", effect.getDuration());
            entry.m_128405_("Amplifier", effect.getAmplifier());
            // Writes no Ambient or ShowParticles flags, which Minecraft saves with each effect.
            list.add(entry);
        }
        tag.m_128365_("CustomPotionEffects", list);
        return stack;
    }
}
