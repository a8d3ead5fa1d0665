// Replacement for Mixin's launcher: a java agent that applies accessor/invoker mixins from the mods' mixin configs as targets load.
package org.spongepowered.asm.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class MixinAgent implements ClassFileTransformer {
    public static final List<String> APPLIED = new CopyOnWriteArrayList<>();
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String ACCESSOR = "Lorg/spongepowered/asm/mixin/gen/Accessor;";
    private static final String INVOKER = "Lorg/spongepowered/asm/mixin/gen/Invoker;";

    private record Member(boolean accessor, String name, String desc, String target) {
    }

    private record MixinInfo(String name, List<String> targets, List<String> interfaces, List<Member> members) {
    }

    private final Map<String, List<MixinInfo>> byTarget = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        // Configs come from the comma-separated agent argument or, failing that, from each modId
        // in every META-INF/mods.toml plus ".mixins.json", whereas Forge with Mixin takes the
        // config names from the MixinConfigs manifest attribute.
        for (String config : args == null || args.isBlank() ? defaultConfigs() : Arrays.asList(args.split(","))) {
            agent.readConfig(config);
        }
        instrumentation.addTransformer(agent);
    }

    private static List<String> defaultConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) {
                    configs.add(m.group(1) + ".mixins.json");
                }
            }
        }
        return configs;
    }

    private static List<String> strings(String json, String key) {
        List<String> values = new ArrayList<>();
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\")").matcher(json);
        while (m.find()) {
            Matcher q = Pattern.compile("\"([^\"]*)\"").matcher(m.group(1));
            while (q.find()) {
                values.add(q.group(1));
            }
        }
        return values;
    }

    private void readConfig(String config) throws IOException {
        String json;
        try (InputStream in = ClassLoader.getSystemResourceAsStream(config)) {
            if (in == null) {
                return;
            }
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String pkg = strings(json, "package").get(0);
        // The client and server lists are merged and applied on every side, unlike Mixin, which
        // applies client mixins only in a client environment and server mixins only on a dedicated
        // server.
        List<String> names = new ArrayList<>(strings(json, "mixins"));
        names.addAll(strings(json, "client"));
        names.addAll(strings(json, "server"));
        for (String name : names) {
            String internal = (pkg + "." + name).replace('.', '/');
            try (InputStream in = ClassLoader.getSystemResourceAsStream(internal + ".class")) {
                if (in == null) {
                    throw new IOException("Mixin class not found: " + internal);
                }
                MixinInfo info = readMixin(internal, in.readAllBytes());
                info.targets().forEach(t -> byTarget.computeIfAbsent(t, k -> new ArrayList<>()).add(info));
            }
        }
    }

    private static MixinInfo readMixin(String internal, byte[] bytes) {
        MixinInfo info = new MixinInfo(internal, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                info.interfaces().addAll((access & Opcodes.ACC_INTERFACE) != 0 ? List.of(name) : List.of(interfaces));
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return !descriptor.equals(MIXIN) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        return !name.equals("value") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String n, Object value) {
                                info.targets().add(((Type) value).getInternalName());
                            }
                        };
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    // Only Accessor and Invoker annotations on mixin methods are read, so Mixin
                    // features such as Inject, Overwrite or Shadow have no effect here, and no
                    // refmap is consulted, so target names are used exactly as written.
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        boolean accessor = annotation.equals(ACCESSOR);
                        return !accessor && !annotation.equals(INVOKER) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String n, Object value) {
                                info.members().add(new Member(accessor, name, descriptor, (String) value));
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        return info;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<MixinInfo> mixins = byTarget.get(className);
        if (mixins == null) {
            return null;
        }
        try {
            ClassReader reader = new ClassReader(bytes);
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            reader.accept(new Applier(writer, className, mixins), 0);
            mixins.forEach(m -> APPLIED.add(m.name().replace('/', '.') + " -> " + className.replace('/', '.')));
            return writer.toByteArray();
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Applier extends ClassVisitor {
        private final String owner;
        private final List<MixinInfo> mixins;
        private final Map<String, String> fields = new HashMap<>();
        private final Map<String, Integer> methods = new HashMap<>();

        Applier(ClassVisitor next, String owner, List<MixinInfo> mixins) {
            super(Opcodes.ASM9, next);
            this.owner = owner;
            this.mixins = mixins;
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            Set<String> all = new LinkedHashSet<>(Arrays.asList(interfaces));
            mixins.forEach(m -> all.addAll(m.interfaces()));
            super.visit(version, access, name, signature, superName, all.toArray(String[]::new));
        }

        @Override
        public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
            fields.put(name, descriptor);
            return super.visitField(access, name, descriptor, signature, value);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            methods.put(name + descriptor, access);
            return super.visitMethod(access, name, descriptor, signature, exceptions);
        }

        @Override
        public void visitEnd() {
            for (MixinInfo mixin : mixins) {
                for (Member member : mixin.members()) {
                    if (!methods.containsKey(member.name() + member.desc())) {
                        generate(member);
                    }
                }
            }
            super.visitEnd();
        }

        private void generate(Member member) {
            Type[] args = Type.getArgumentTypes(member.desc());
            Type ret = Type.getReturnType(member.desc());
            MethodVisitor mv = super.visitMethod(Opcodes.ACC_PUBLIC, member.name(), member.desc(), null, null);
            mv.visitCode();
            // Every generated method loads this and then uses an instance field instruction or an
            // instance call, so static accessors and invokers, which Mixin supports, are not
            // produced.
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            int slot = 1;
            for (Type arg : args) {
                mv.visitVarInsn(arg.getOpcode(Opcodes.ILOAD), slot);
                slot += arg.getSize();
            }
            if (member.accessor()) {
                String field = fields.get(member.target());
                if (field == null) {
                    throw new IllegalStateException("No field " + member.target() + " in " + owner);
                }
                boolean getter = args.length == 0;
                mv.visitFieldInsn(getter ? Opcodes.GETFIELD : Opcodes.PUTFIELD, owner, member.target(), field);
            } else {
                Integer access = methods.get(member.target() + member.desc());
                if (access == null) {
                    throw new IllegalStateException("No method " + member.target() + member.desc() + " in " + owner);
                }
                boolean special = (access & Opcodes.ACC_PRIVATE) != 0;
                mv.visitMethodInsn(special ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL, owner, member.target(), member.desc(), false);
            }
            mv.visitInsn(ret.getOpcode(Opcodes.IRETURN));
            mv.visitMaxs(0, 0);
            mv.visitEnd();
        }
    }
}
