// Stand-in for Minecraft's SmallFireball: a projectile with an owner, shot along a direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Entity {
    private final LivingEntity owner;

    /**
     * Ignores the direction arguments, which Minecraft turns into the fireball's acceleration.
     */
    public SmallFireball(Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(EntityType.SMALL_FIREBALL, level);
        this.owner = owner;
        m_146884_(owner.m_20182_());
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        java.util.Random random = new java.util.Random();
        Vec3 direction = new Vec3(x / length + random.nextGaussian() * 0.0075 * inaccuracy,
                y / length + random.nextGaussian() * 0.0075 * inaccuracy, z / length + random.nextGaussian() * 0.0075 * inaccuracy);
        m_20256_(direction.m_82490_(velocity));
    }
}
