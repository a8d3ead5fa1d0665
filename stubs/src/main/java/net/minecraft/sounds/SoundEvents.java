// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11852_ = new SoundEvent("minecraft:entity.enderman.teleport");
    public static final SoundEvent f_12019_ = new SoundEvent("minecraft:f_12019_");
    public static final SoundEvent f_11913_ = new SoundEvent("minecraft:f_11913_");
    public static final SoundEvent f_11705_ = new SoundEvent("minecraft:f_11705_");
    public static final SoundEvent f_12057_ = new SoundEvent("minecraft:f_12057_");
}
