/*
 * Finds every method annotated with ADHDSubscribeEvent in the annotation scan data of the loaded
 * mods and hooks each one into RightClickCallbacks when its single parameter is
 * ADHDPlayerRightClickEvent. scanAndRegister walks the annotation records and passes the class and
 * trimmed method name to registerMethod, which resolves the method by reflection.
 * REGISTERED_METHODS persists across calls, so a second scan, or a record seen twice, does not
 * register the same method again.
 */
package com.calroza.adhd_utils.annotation;

import com.calroza.adhd_utils.handler.RightClickCallbacks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.forgespi.locating.IModFile;

/**
 * Scans the mod files' annotation data for methods annotated with
 * {@link ADHDSubscribeEvent} and registers them as callbacks.
 */
public class ADHDSubscribeEventLoaderASM {
    /**
     * Keys are the class name, a dot, and the member name exactly as the scan data reports it,
     * before any parameter list is trimmed off.
     */
    public static final Set<String> REGISTERED_METHODS = new HashSet<>();

    public static void scanAndRegister() {
        System.out.println("[ADHDUtils] Scanning for @ADHDEventSubscriber classes...");

        // There is one annotation set per mod, so mods declared in the same file yield that file's
        // records more than once; the key check below absorbs the repeats.
        List<Set<ModFileScanData.AnnotationData>> annotationData = ModList.get().getMods().stream()
                .map(IModInfo::getOwningFile)
                .map(IModFileInfo::getFile)
                .map(IModFile::getScanResult)
                .map(ModFileScanData::getAnnotations)
                .toList();

        for (var annotationDatum : annotationData) {
            for (var annotation : annotationDatum) {
                String annoName = annotation.annotationType().getClassName();
                String className = annotation.clazz().getClassName();
                String methodName = annotation.memberName();
                // For example, "testFunction(Lx;)V" becomes "testFunction", while a member name
                // without "(" passes through unchanged.
                String methodNameTrimmed = methodName.contains("(")
                    ? methodName.substring(0, methodName.indexOf('('))
                    : methodName;

                String methodKey = className + "." + methodName;
                if (REGISTERED_METHODS.contains(methodKey)) {
                    // An entry already in REGISTERED_METHODS skips only this annotation.
                    continue;
                }

                if (annoName.equals(ADHDSubscribeEvent.class.getName())) {
                    System.out.println("[ADHDUtils] Found event method: " + className + "#" + methodNameTrimmed);
                    // The key is recorded only on success, so a method whose class failed to load
                    // or had no static one-parameter match is tried again on a later scan.
                    if (registerMethod(className, methodNameTrimmed)) {
                        REGISTERED_METHODS.add(methodKey);
                    }
                }
            }
        }
    }

    /**
     * Returns true once a static one-parameter method with this name is found, even when its
     * parameter type matches no known event and nothing is registered. Returns false when no
     * method qualifies or the class cannot be found.
     */
    private static boolean registerMethod(String className, String methodName) {
        try {
            // Class.forName also initializes the class, so its static initializers run here.
            Class<?> clazz = Class.forName(className); // may or may not be loaded yet

            // Only methods declared directly on the class are searched, and the first match is
            // taken in getDeclaredMethods order.
            Optional<Method> optMethod = Arrays.stream(clazz.getDeclaredMethods())
                    .filter(m -> m.getName().equals(methodName))
                    .filter(m -> Modifier.isStatic(m.getModifiers()))
                    .filter(m -> m.getParameterCount() == 1)
                    .findFirst();

            if (optMethod.isEmpty()) return false;

            Method method = optMethod.get();
            Class<?> eventType = method.getParameterTypes()[0];

            // This is an exact class match, so a parameter declared as a subtype or supertype of
            // the event registers nothing.
            if (eventType == ADHDPlayerRightClickEvent.class) {
                RightClickCallbacks.register(event -> {
                    try {
                        // The receiver is null because the method is static; any exception it
                        // throws, or any access failure, is swallowed and never reaches the
                        // dispatcher.
                        method.invoke(null, event);
                    }
                    catch (Exception ignored) {}
                });
                System.out.println("[ADHDUtils] registered event");
            }
            // Add more types here

            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }
}
