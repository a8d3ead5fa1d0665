/*
 * Declares the mod's three items on a DeferredRegister under the adhd_utils namespace. Each
 * supplier builds its item only when the register fires, and that happens only after register has
 * been given the mod event bus.
 */
package com.calroza.adhd_utils.item;

import com.calroza.adhd_utils.item.custom.HarnessedEnderPearlItem;
import com.calroza.adhd_utils.item.custom.IronGolemArmItem;
import com.calroza.adhd_utils.item.super_sea_pickle.SuperSeaPickle;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "adhd_utils");

    /**
     * RegistryObject fields can be read at class load, but they hold an item only after
     * registration has run.
     */
    public static final RegistryObject<Item> HARNESSED_ENDER_PEARL = ITEMS.register("harnessed_ender_pearl",
            () -> new HarnessedEnderPearlItem(new Item.Properties().m_41503_(4)));
    public static final RegistryObject<Item> SUPER_SEA_PICKLE = ITEMS.register("super_sea_pickle",
            () -> new SuperSeaPickle(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> IRON_GOLEM_ARM = ITEMS.register("iron_golem_arm",
            () -> new IronGolemArmItem(new Item.Properties().m_41503_(120)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
