// Stand-in for Minecraft's BlockHitResult: the block a ray hit and the face it entered.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Type type;
    private final Direction direction;
    private final BlockPos pos;

    public BlockHitResult(Type type, Vec3 location, Direction direction, BlockPos pos) {
        super(location);
        this.type = type;
        this.direction = direction;
        this.pos = pos;
    }

    @Override
    public Type m_6662_() {
        return type;
    }

    public BlockPos m_82425_() {
        return pos;
    }

    public Direction m_82434_() {
        return direction;
    }
}
