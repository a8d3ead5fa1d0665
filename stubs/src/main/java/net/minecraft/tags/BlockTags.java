// Stand-in for Minecraft's BlockTags: the ore tags, and Forge's create.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144262_ = create(new ResourceLocation("f_144262_"));
    public static final TagKey<Block> f_144258_ = create(new ResourceLocation("f_144258_"));
    public static final TagKey<Block> f_144264_ = create(new ResourceLocation("f_144264_"));
    public static final TagKey<Block> f_13043_ = create(new ResourceLocation("f_13043_"));
    public static final TagKey<Block> f_144260_ = create(new ResourceLocation("f_144260_"));
    public static final TagKey<Block> f_144261_ = create(new ResourceLocation("f_144261_"));
    public static final TagKey<Block> f_144259_ = create(new ResourceLocation("f_144259_"));
    public static final TagKey<Block> f_144263_ = create(new ResourceLocation("f_144263_"));

    /**
     * Tags made here start empty, and only code adds members; in Minecraft a block tag's members
     * come from data-pack tag files.
     */
    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.m_203882_(Registries.BLOCK, name);
    }
}
