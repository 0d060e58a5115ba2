// Stand-in host: the transforming class loader of Forge's ModLauncher, reduced to child-first loading through the real Mixin transformer.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
    static volatile MixinClassLoader current;
    private static IMixinTransformer globalTransformer;

    private final ClassLoader parent;
    private final List<String> prefixes;
    private final IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent, List<String> childFirstPrefixes, String mixinConfigOrNull, boolean client) {
        super(parent);
        this.parent = parent;
        this.prefixes = List.copyOf(childFirstPrefixes);
        current = this;
        this.transformer = mixinConfigOrNull == null ? null : init(mixinConfigOrNull, client);
    }

    // Mixin's environment is global: the first config and side given win for the whole JVM.
    private static synchronized IMixinTransformer init(String config, boolean client) {
        if (globalTransformer == null) {
            // Pin the service so Mixin never picks its own LaunchWrapper/ModLauncher services, whatever the classpath holds.
            if (System.getProperty("mixin.service") == null) System.setProperty("mixin.service", HostMixinService.class.getName());
            MixinBootstrap.init();
            // getSideName() is final in MixinServiceAbstract (UNKNOWN without agents), so the side is set on the environments.
            for (Phase phase : List.of(Phase.PREINIT, Phase.INIT, Phase.DEFAULT)) {
                MixinEnvironment.getEnvironment(phase).setSide(client ? Side.CLIENT : Side.SERVER);
            }
            Mixins.addConfiguration(config);
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, Phase.INIT);
                gotoPhase.invoke(null, Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot reach Mixin's DEFAULT phase", e);
            }
            globalTransformer = ((HostMixinService) MixinService.getService()).transformerFactory().createTransformer();
        }
        return globalTransformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (prefixes.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes;
                try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) throw new ClassNotFoundException(name);
                    bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                // With no config, prefixed classes are still loaded child-first but left
                // untransformed, whereas ModLauncher's loader passes the classes it loads through
                // its transformers.
                if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    public URL getResource(String name) {
        return parent.getResource(name);
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return parent.getResourceAsStream(name);
    }
}
