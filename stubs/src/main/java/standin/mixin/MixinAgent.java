// The stand-in host's mixin service, part 1: a java agent that starts the Mixin library before any game class loads and lets it transform classes as they load.
package standin.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Started with -javaagent (the tests' JVM). Like FML, it takes each mod's mixin configs from the
 * MixinConfigs attribute of the manifests on the classpath, runs the Mixin bootstrap through
 * {@link StandinMixinService} on the client side, then hands every class the application loads to
 * the Mixin transformer, so a mixin's target class is loaded already changed.
 */
public final class MixinAgent {
    /** The mixin configs that were added, in order. */
    public static final List<String> CONFIGS = new ArrayList<>();
    private static IMixinTransformer transformer;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", StandinMixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) {
                    for (String config : configs.split(",")) {
                        CONFIGS.add(config.trim());
                        Mixins.addConfiguration(config.trim());
                    }
                }
            } catch (IOException e) {
                // an unreadable manifest declares no mixins
            }
        }
        // The host's launch reaches the game's default phase before the game classes load.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = StandinMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (classLoader == null || name == null || redefined != null || isLibrary(name)) {
                    return null;
                }
                String className = name.replace('/', '.');
                byte[] out = transformer.transformClassBytes(className, className, bytes);
                return out == bytes ? null : out;
            }
        });
    }

    /** The JDK, the Mixin library and its ASM/Guava/Gson are never mixin targets. */
    private static boolean isLibrary(String name) {
        return name.startsWith("java/") || name.startsWith("javax/") || name.startsWith("jdk/") || name.startsWith("sun/")
                || name.startsWith("com/sun/") || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")
                || name.startsWith("com/google/") || name.startsWith("standin/mixin/") || name.startsWith("org/junit/")
                || name.startsWith("org/apache/maven/");
    }
}
