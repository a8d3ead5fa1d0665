// Stand-in for Minecraft's DamageSource: a kind of damage by name.
package net.minecraft.world.damagesource;

public record DamageSource(String name) {
}
