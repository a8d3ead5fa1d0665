// Stand-in for Minecraft's Level: a block map, an entity list, and the sounds played, recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();

    public record Sound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Ignores the flags and sends no block updates, and returns true even when nothing changes,
     * where Minecraft returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (state.m_60795_()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        return true;
    }

    public boolean m_7967_(Entity entity) {
        return !entities.contains(entity) && entities.add(entity);
    }

    /**
     * Only records the sound, ignoring the player and source; Minecraft sends it to nearby
     * listeners.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z, volume, pitch));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    // Walks the cells the segment crosses, in order, and stops at the first block that is not air.
    public BlockHitResult m_45547_(ClipContext context) {
        // Treats each non-air block as a full cube and ignores the fluid mode, unlike Minecraft's
        // clip, which tests block shapes.
        Vec3 a = context.from;
        double[] start = {a.f_82479_, a.f_82480_, a.f_82481_};
        double[] delta = {context.to.f_82479_ - start[0], context.to.f_82480_ - start[1], context.to.f_82481_ - start[2]};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] stride = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(start[i]);
            step[i] = delta[i] > 0 ? 1 : -1;
            stride[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(delta[i]);
            double toEdge = delta[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i];
            next[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : toEdge * stride[i];
        }
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!m_8055_(pos).m_60795_()) {
                Vec3 hit = new Vec3(start[0] + delta[0] * t, start[1] + delta[1] * t, start[2] + delta[2] * t);
                return new BlockHitResult(HitResult.Type.BLOCK, hit, face, pos);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += stride[axis];
            cell[axis] += step[axis];
            face = switch (axis) {
                case 0 -> step[0] > 0 ? Direction.WEST : Direction.EAST;
                case 1 -> step[1] > 0 ? Direction.DOWN : Direction.UP;
                default -> step[2] > 0 ? Direction.NORTH : Direction.SOUTH;
            };
        }
        return new BlockHitResult(HitResult.Type.MISS, context.to, face, new BlockPos(cell[0], cell[1], cell[2]));
    }

    // The boxes of the solid blocks whose cells the given box overlaps.
    public Iterable<AABB> m_186434_(Entity entity, AABB box) {
        // Returns whole-cell boxes, where Minecraft yields each block's own collision shapes.
        List<AABB> hits = new ArrayList<>();
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    if (m_8055_(new BlockPos(x, y, z)).m_280296_()) {
                        hits.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
                    }
                }
            }
        }
        return hits;
    }

    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_6084_()) {
                entity.m_8119_();
            }
        }
    }
}
