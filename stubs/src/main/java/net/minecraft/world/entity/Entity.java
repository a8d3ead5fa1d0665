// Stand-in for Minecraft's Entity: position, rotation, motion, synced data and the level it is in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    protected final SynchedEntityData f_19804_;
    public float f_19789_;
    public boolean f_19864_;
    public float f_19860_;
    public int f_19797_;
    protected UUID uuid = UUID.randomUUID();
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private double x, y, z;
    private float xRot, yRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private Pose pose = Pose.STANDING;
    private boolean shiftKeyDown, swimming, invulnerable;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData();
        m_8097_();
    }

    protected void m_8097_() {
    }

    public void m_8119_() {
        // Only counts ticks here; Minecraft's tick also runs the base tick for fire, air, portals
        // and fluids.
        f_19797_++;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public int m_19879_() {
        return id;
    }

    public boolean m_6084_() {
        // Always true in this stub; a Minecraft entity counts as alive until it is removed.
        return true;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    private static Vec3 direction(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return direction(xRot, yRot);
    }

    public Vec3 m_20156_() {
        return direction(0, yRot);
    }

    public float getEyeHeight() {
        // Every type uses 0.85 of its height here; Minecraft gives some types their own, such as
        // 1.62 for a standing player rather than 1.53.
        return type.height * 0.85F;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    public Vec3 m_20299_(float partialTicks) {
        // partialTicks is ignored here; Minecraft interpolates between the last and current
        // position.
        return m_146892_();
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public boolean m_6047_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_20254_(int seconds) {
        // Always overwrites; Minecraft only raises the remaining fire time and never shortens it.
        remainingFireTicks = seconds * 20;
    }

    public Pose m_20089_() {
        return pose;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    public void m_20282_(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean m_6069_() {
        return swimming;
    }

    public boolean m_6067_() {
        return swimming;
    }

    public boolean canStartSwimming() {
        return false;
    }
}
