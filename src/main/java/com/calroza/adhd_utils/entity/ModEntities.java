/*
 * Declares entity types under adhd_utils through a Forge deferred register. The register method
 * must be called with the mod event bus before dummy_player can be resolved.
 */
package com.calroza.adhd_utils.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "adhd_utils");

    /**
     * The entity has a 0.6 by 1.8 block hitbox, the size of a standing player, and is created
     * through the DummyPlayerEntity constructor in the MISC category.
     */
    public static final RegistryObject<EntityType<DummyPlayerEntity>> DUMMY_PLAYER = ENTITY_TYPES.register("dummy_player",
            () -> EntityType.Builder.m_20704_(DummyPlayerEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("dummy_player"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
