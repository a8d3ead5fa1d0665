/*
 * Registers two mob effects under the adhd_utils namespace through a Forge deferred register. The
 * register method must attach that register to the mod event bus before the effects exist.
 */
package com.calroza.adhd_utils.effect;

import com.calroza.adhd_utils.effect.custom.LuckyTradingEffect;
import com.calroza.adhd_utils.effect.custom.SpiderEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ADHDModEffects {
    private static final DeferredRegister<MobEffect> EFFECTS
            = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "adhd_utils");


    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
    /**
     * These handles hold no effect until the registry event has fired on the bus passed to
     * register.
     */
    public static final RegistryObject<MobEffect> SPIDER_CLIMB = EFFECTS.register("spider_climb",
            SpiderEffect::new);
    public static final RegistryObject<MobEffect> LUCKY_TRADING = EFFECTS.register("lucky_trading",
            LuckyTradingEffect::new);
}
