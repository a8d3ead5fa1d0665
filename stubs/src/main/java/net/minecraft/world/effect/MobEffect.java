// Stand-in for Minecraft's MobEffect: an effect that may act each tick while it lasts.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    public final MobEffectCategory category;
    public final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public String m_19481_() {
        return "effect." + ForgeRegistries.MOB_EFFECTS.getKey(this).toString().replace(':', '.');
    }
}
