// Stand-in for Forge's mod loader: loads the mod on the classpath as FML does, starts its server, runs datagen; main is the start.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.launch.MixinAgent;

import com.mojang.authlib.yggdrasil.ProfileServiceStandIn;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike Forge's loader, this class loads one mod, found through the first modId in
 * META-INF/mods.toml, scans its classes itself with ASM, and posts the lifecycle events one after
 * another on the calling thread.
 */
public class ModLoader {
    public static final List<String> SUBSCRIBERS = new ArrayList<>();
    private static final Set<String> CLASSES = new HashSet<>();
    private static String modId;
    private static ModFileScanData scan;
    private static IEventBus modBus;
    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = Map.of();

    public static synchronized void load(Dist dist) {
        if (modId != null) {
            return;
        }
        FMLEnvironment.dist = dist;
        try {
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Only the first modId this pattern matches is loaded; Forge parses the whole TOML and
            // can load several mods from one file.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!id.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            modId = id.group(1);
            scan = scan(toml);
            IModFile file = () -> scan;
            IModFileInfo fileInfo = () -> file;
            ModList.get().getMods().add(() -> fileInfo);

            // Vanilla constants register themselves in the stand-in registries as their classes initialise.
            Object[] vanilla = {Blocks.f_50016_, Items.f_42616_, EntityType.f_20532_, MobEffects.f_19597_, Enchantments.f_44986_};
            if (dist == Dist.CLIENT) {
                // Client setup downloads skins, so the profile service must answer before the mod loads.
                String profiles = ProfileServiceStandIn.startWithBundledSkins().baseUrl();
                System.setProperty("adhd_utils.profileApi", profiles);
                System.setProperty("adhd_utils.sessionServer", profiles);
                Minecraft.start();
            }
            modBus = new EventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            for (ModFileScanData.AnnotationData a : annotations(Mod.class)) {
                if (modId.equals(a.annotationData().get("value"))) {
                    Class.forName(a.clazz().getClassName()).getConstructor().newInstance();
                }
            }
            for (ModFileScanData.AnnotationData a : annotations(Mod.EventBusSubscriber.class)) {
                Map<String, Object> values = a.annotationData();
                List<?> dists = (List<?>) values.getOrDefault("value", List.of("CLIENT", "DEDICATED_SERVER"));
                String bus = (String) values.getOrDefault("bus", "FORGE");
                if (modId.equals(values.getOrDefault("modid", modId)) && dists.contains(dist.name())) {
                    (bus.equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(a.clazz().getClassName()));
                    SUBSCRIBERS.add(a.clazz().getClassName() + " (" + bus + " bus)");
                }
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod construction failed", e.getCause());
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // One RegisterEvent covers all registries here; Forge posts one per registry, and
        // DeferredRegister listeners there act only for their own registry.
        modBus.post(new RegisterEvent());
        EntityAttributeCreationEvent attributeCreation = new EntityAttributeCreationEvent();
        modBus.post(attributeCreation);
        attributes = attributeCreation.getAttributes();
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // Enqueued work runs right after the post on this thread; Forge dispatches setup events in
        // parallel and runs enqueued work later on the main thread.
        setup.work.forEach(Runnable::run);
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new FMLClientSetupEvent());
            // The skins finish downloading on the common pool.
            ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
        }
    }

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributes() {
        return attributes;
    }

    private static List<ModFileScanData.AnnotationData> annotations(Class<?> annotation) {
        return scan.getAnnotations().stream().filter(a -> a.annotationType().equals(Type.getType(annotation))).toList();
    }

    private static ModFileScanData scan(URL toml) throws IOException, URISyntaxException {
        ModFileScanData data = new ModFileScanData();
        String spec = toml.toString();
        boolean jar = spec.startsWith("jar:");
        try (FileSystem fs = jar ? FileSystems.newFileSystem(Path.of(new URI(spec.substring(4, spec.indexOf("!/"))))) : null) {
            Path root = jar ? fs.getPath("/") : Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    scanClass(Files.readAllBytes(p), data.getAnnotations());
                }
            }
        }
        return data;
    }

    private static void scanClass(byte[] bytes, Set<ModFileScanData.AnnotationData> out) {
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            private Type clazz;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                clazz = Type.getObjectType(name);
                CLASSES.add(clazz.getClassName());
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return collect(descriptor, ElementType.TYPE, clazz, clazz.getClassName(), out::add);
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return collect(annotation, ElementType.FIELD, clazz, name, out::add);
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return collect(annotation, ElementType.METHOD, clazz, name + descriptor, out::add);
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    private static AnnotationVisitor collect(String descriptor, ElementType target, Type clazz, String member,
            Consumer<ModFileScanData.AnnotationData> out) {
        Map<String, Object> values = new HashMap<>();
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                values.put(name, value);
            }

            @Override
            public void visitEnum(String name, String enumDescriptor, String value) {
                // Enum values are stored as their constant names, so the subscriber lookup above
                // compares strings; Forge wraps them in an EnumHolder.
                values.put(name, value);
            }

            @Override
            public AnnotationVisitor visitArray(String name) {
                List<Object> list = new ArrayList<>();
                values.put(name, list);
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String n, Object value) {
                        list.add(value);
                    }

                    @Override
                    public void visitEnum(String n, String enumDescriptor, String value) {
                        list.add(value);
                    }
                };
            }

            @Override
            public void visitEnd() {
                out.accept(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values));
            }
        };
    }

    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands()));
        if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().server = server;
        }
        return server;
    }

    public static void runData(Path out) {
        GatherDataEvent event = new GatherDataEvent(out);
        modBus.post(event);
        event.getGenerator().run();
    }

    private static <V> String ids(IForgeRegistry<V> registry) {
        return registry.getValues().stream().map(registry::getKey).filter(id -> id.m_135827_().equals(modId))
                .map(Object::toString).collect(Collectors.joining(", "));
    }

    public static void main(String[] args) throws IOException {
        String mode = args.length > 0 ? args[0] : "client";
        if (mode.equals("data")) {
            Path out = Path.of(args.length > 1 ? args[1] : "generated");
            load(Dist.DEDICATED_SERVER);
            runData(out);
            System.out.println("Generated data in " + out.toAbsolutePath());
            System.exit(0);
        }
        if (!mode.equals("client") && !mode.equals("server")) {
            throw new IllegalArgumentException("Mode must be client, server or data: " + mode);
        }
        boolean client = mode.equals("client");
        load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        MinecraftServer server = startServer();
        if (client) {
            Minecraft.m_91087_().joinWorld(server, "Dev");
        }
        for (int i = 0; i < 5; i++) {
            server.tick();
        }
        System.out.println("Mod: " + modId + " (" + FMLEnvironment.dist + ")");
        System.out.println("Items: " + ids(ForgeRegistries.ITEMS));
        System.out.println("Effects: " + ids(ForgeRegistries.MOB_EFFECTS));
        System.out.println("Entity types: " + ids(ForgeRegistries.ENTITY_TYPES));
        attributes.forEach((type, supplier) -> System.out.println("Attributes of " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": " + supplier.values()));
        System.out.println("Commands: " + server.getCommands().commands());
        NetworkRegistry.CHANNELS.forEach((name, channel) -> System.out.println("Channel " + name + ": "
                + channel.messages.keySet().stream().map(Class::getSimpleName).collect(Collectors.joining(", "))));
        System.out.println("Subscribers: " + String.join(", ", SUBSCRIBERS));
        scan.getAnnotations().stream().filter(a -> a.targetType() == ElementType.METHOD && CLASSES.contains(a.annotationType().getClassName()))
                .forEach(a -> System.out.println("@" + a.annotationType().getClassName() + " on " + a.clazz().getClassName() + "." + a.memberName()));
        System.out.println("Mixins applied: " + String.join(", ", MixinAgent.APPLIED));
        System.exit(0);
    }
}
