// Stand-in for Minecraft's VillagerProfession: a profession by name.
package net.minecraft.world.entity.npc;

/**
 * Keeps only a name, unlike Minecraft's fuller record.
 */
public record VillagerProfession(String name) {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession f_35586_ = new VillagerProfession("f_35586_");
    public static final VillagerProfession f_35592_ = new VillagerProfession("f_35592_");
    public static final VillagerProfession f_35598_ = new VillagerProfession("f_35598_");
    public static final VillagerProfession f_35599_ = new VillagerProfession("f_35599_");
}
