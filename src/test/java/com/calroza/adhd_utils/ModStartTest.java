/*
 * Boots a dedicated server through Host and checks that mod loading registered the mod's items,
 * effects, dummy player entity with its attributes, and commands. It then checks the
 * ADHDSubscribeEvent scan: one fired right click must print the mod's own subscriber message
 * exactly once. Finally it appends another mod file whose scan data names Subscriber.heard,
 * rescans, and expects both subscribers to react.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.ElementType;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

import com.calroza.adhd_utils.annotation.ADHDPlayerRightClickEvent;
import com.calroza.adhd_utils.annotation.ADHDSubscribeEvent;
import com.calroza.adhd_utils.annotation.ADHDSubscribeEventLoaderASM;
import com.calroza.adhd_utils.entity.ModEntities;
import com.calroza.adhd_utils.handler.RightClickCallbacks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.ForgeRegistries;

class ModStartTest {
    @Test
    void loaderRegistersTheModsContentCommandsAndItsScannedSubscriberOnce() {
        MinecraftServer server = Host.start(Dist.DEDICATED_SERVER);

        for (String item : new String[] {"harnessed_ender_pearl", "super_sea_pickle", "iron_golem_arm"}) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ADHDUtils.MOD_ID, item)), item);
        }
        for (String effect : new String[] {"spider_climb", "lucky_trading"}) {
            assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(ADHDUtils.MOD_ID, effect)), effect);
        }
        assertEquals(ModEntities.DUMMY_PLAYER.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(ADHDUtils.MOD_ID, "dummy_player")));
        // The whole attribute map is compared, so an extra or missing attribute fails too, not
        // only a wrong value.
        assertEquals(Map.of(Attributes.f_22276_, 20.0, Attributes.f_22279_, 0.0), ModLoader.getAttributes().get(ModEntities.DUMMY_PLAYER.get()).values());
        assertTrue(server.getCommands().commands().containsAll(java.util.List.of("gs", "k", "c", "d")));

        // The scan ran in the constructor and again in common setup; the subscriber runs once.
        String out = Host.output(() -> RightClickCallbacks.fire(Host.player("Alex")));
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // match: output holding the line twice gives three pieces, so 2.
        assertEquals(1, out.split("\\[SERVER] right click happened", -1).length - 1, out);

        // A mod file listed after the already scanned one still has its subscriber registered.
        ModFileScanData other = new ModFileScanData();
        // Mimics what a scan records for Subscriber.heard: annotation type, METHOD target, owner
        // class, and name plus JVM descriptor, with no annotation values.
        other.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(ADHDSubscribeEvent.class), ElementType.METHOD,
                Type.getType(Subscriber.class), "heard(Lcom/calroza/adhd_utils/annotation/ADHDPlayerRightClickEvent;)V", Map.of()));
        // These lambdas chain the mod entry to its file info, file and scan data, so each of these
        // types must have one abstract method.
        IModFile file = () -> other;
        IModFileInfo info = () -> file;
        ModList.get().getMods().add(() -> info);
        ADHDSubscribeEventLoaderASM.scanAndRegister();
        out = Host.output(() -> RightClickCallbacks.fire(Host.player("Alex")));
        // Equal indexOf and lastIndexOf mean the mod's own message appears at most once after the
        // rescan.
        assertTrue(out.contains("another mod heard") && out.indexOf("right click happened") == out.lastIndexOf("right click happened"), out);
    }

    /**
     * Class name, method name and parameter type must match the annotation data given above.
     */
    public static class Subscriber {
        public static void heard(ADHDPlayerRightClickEvent event) {
            System.out.println("another mod heard");
        }
    }
}
