// Stand-in for Minecraft's EntityType: a factory and a size, registered as minecraft:<name>.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", null, 0.25F, 0.25F);
    public static final EntityType<SmallFireball> SMALL_FIREBALL = vanilla("small_fireball", null, 0.3125F, 0.3125F);
    public static final EntityType<Villager> VILLAGER = vanilla("villager", null, 0.6F, 1.95F);
    public static final EntityType<Mob> ENDER_DRAGON = mob("ender_dragon"), WITHER = mob("wither");
    public static final EntityType<Mob> f_20551_ = mob("f_20551_"), f_20468_ = mob("f_20468_"), f_20504_ = mob("f_20504_"),
            f_20452_ = mob("f_20452_"), f_20456_ = mob("f_20456_"), f_20550_ = mob("f_20550_"), f_147034_ = mob("f_147034_"),
            f_20558_ = mob("f_20558_"), f_20526_ = mob("f_20526_"), f_217012_ = mob("f_217012_"), f_217014_ = mob("f_217014_"),
            f_20562_ = mob("f_20562_"), f_20521_ = mob("f_20521_"), f_20566_ = mob("f_20566_"), f_20497_ = mob("f_20497_"),
            f_20481_ = mob("f_20481_"), f_20524_ = mob("f_20524_"), f_20525_ = mob("f_20525_"), f_20557_ = mob("f_20557_"),
            f_20560_ = mob("f_20560_");

    static {
        // Only these two are bosses in this stub; Forge fills its bosses tag from data-pack files.
        Tags.EntityTypes.BOSSES.values.add(ENDER_DRAGON);
        Tags.EntityTypes.BOSSES.values.add(WITHER);
    }

    private final EntityFactory<T> factory;
    public final float width;
    public final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(factory, width, height));
    }

    private static EntityType<Mob> mob(String name) {
        // Each type made here is 0.6 by 1.8 with an anonymous plain Mob, unlike Minecraft, where
        // each has its own size and class, such as 16 by 8 for the ender dragon.
        return vanilla(name, (type, level) -> new Mob(type, level) {
        }, 0.6F, 1.8F);
    }

    public T m_20615_(Level level) {
        // For item, small fireball and villager this gives null here, while Minecraft builds the
        // entity.
        return factory == null ? null : factory.create(this, level);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tag.values.contains(this);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // The category is dropped here; Minecraft's built type keeps it.
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, width, height);
        }
    }
}
