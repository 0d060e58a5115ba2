// Stand-in host: Forge's part in starting one mod, for the stand-in game. Arguments: [--client] [mod id ...], the other mods to treat as loaded.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import host.mixin.MixinClassLoader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public final class HostLauncher {
    // Classes the launcher defines itself, so that each launch gets them fresh and the Mixin config applies to them
    private static final List<String> MOD_PACKAGES = List.of("com.y221.yapipaleofusion.", "com.peeko32213.unusualprehistory.", "ru.xishnikus.thedawnera.");
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS,
            ForgeRegistries.Keys.ENTITY_TYPES, ForgeRegistries.Keys.BLOCK_ENTITY_TYPES,
            ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, Registries.f_279569_);

    private HostLauncher() {}

    public record Launch(ClassLoader loader, List<Pack> packs, List<BiomeModifier> biomeModifiers) {
        public void modifyBiome(Holder<Biome> biome, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
                for (BiomeModifier modifier : biomeModifiers) modifier.modify(biome, phase, builder);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        List<String> mods = Arrays.stream(args).filter(a -> !a.equals("--client")).toList();
        launch(Arrays.asList(args).contains("--client"), mods.toArray(String[]::new));
    }

    public static Launch launch(boolean client, String... otherMods) throws Exception {
        ForgeRegistry.resetAll();
        MinecraftForge.EVENT_BUS.clear();
        DefaultAttributes.SUPPLIERS.clear();
        ItemBlockRenderTypes.LAYERS.clear();
        ModLoadingContext.get().configs.clear();
        Recorded.CALLS.clear();
        Class.forName(Blocks.class.getName(), true, HostLauncher.class.getClassLoader());
        Class.forName(Items.class.getName(), true, HostLauncher.class.getClassLoader());

        // the mod's file and the loaded mods
        Path root = modRoot();
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        // Only the first modId in mods.toml is read. Forge loads every mod entry that the file
        // declares.
        String modId = modIdLine.find() ? modIdLine.group(1) : null;
        Set<String> loaded = new LinkedHashSet<>();
        loaded.add(modId);
        loaded.addAll(Arrays.asList(otherMods));
        IModFileInfo fileInfo = () -> pathName -> root.resolve(String.join("/", pathName));
        ModList.set(loaded, Map.of(modId, fileInfo));
        System.out.println("[host] mods loaded: " + String.join(", ", loaded) + (client ? " (client)" : " (server)"));

        // the mod's classes, through a class loader that applies the mod's Mixin config
        String mixinConfig = null;
        String mixinPackage = null;
        Path manifestPath = root.resolve("META-INF/MANIFEST.MF");
        if (Files.exists(manifestPath)) {
            try (InputStream in = Files.newInputStream(manifestPath)) {
                mixinConfig = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            }
        }
        if (mixinConfig != null) {
            mixinPackage = JsonParser.parseString(Files.readString(root.resolve(mixinConfig))).getAsJsonObject().get("package").getAsString() + ".";
        }
        ClassLoader loader = new MixinClassLoader(HostLauncher.class.getClassLoader(), MOD_PACKAGES, mixinConfig, client);

        // the @Mod class with its mod bus, then the event bus subscribers
        EventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        List<String> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class")).sorted().toList();
        }
        for (String file : classes) {
            String name = file.substring(0, file.length() - ".class".length()).replace('/', '.');
            if (mixinPackage != null && name.startsWith(mixinPackage)) continue;
            Set<String> annotations = annotationsOf(Files.readAllBytes(root.resolve(file)));
            if (annotations.contains(Type.getDescriptor(Mod.class))) {
                // Every @Mod class in the root is constructed, whatever its value. Forge
                // constructs only the one whose value matches a modId from mods.toml.
                loader.loadClass(name).getConstructor().newInstance();
            }
            if (annotations.contains(Type.getDescriptor(Mod.EventBusSubscriber.class))) {
                Class<?> subscriber = loader.loadClass(name);
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the dist is checked here. Forge also skips a subscriber whose annotation's
                // modid differs from the mod being loaded.
                if (!Arrays.asList(info.value()).contains(dist)) continue;
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }

        // registry events in Minecraft's order, then the mod-bus setup events
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(key));
            @SuppressWarnings("unchecked")
            Set<ResourceLocation> added = ForgeRegistry.byKey((ResourceKey<Registry<Object>>) (ResourceKey<?>) key).getKeys().stream().filter(id -> !id.m_135827_().equals("minecraft")).collect(Collectors.toCollection(LinkedHashSet::new));
            System.out.println("[host] registry " + key.m_135782_() + ": " + added.size() + " new " + added);
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        System.out.println("[host] attributes created for " + DefaultAttributes.SUPPLIERS.keySet());
        if (client) {
            Minecraft minecraft = new Minecraft();
            modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.m_91290_()));
            System.out.println("[host] entity renderers " + minecraft.m_91290_().renderers.keySet());
            // Unlike Forge, no FMLCommonSetupEvent is posted; Forge posts it on both sides.
            modBus.post(new FMLClientSetupEvent());
            System.out.println("[host] render layers set " + ItemBlockRenderTypes.LAYERS.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue().name()).sorted().toList());
        }
        List<Pack> packs = new ArrayList<>();
        // Packs are gathered only for PackType.SERVER_DATA. On the client, Forge also posts
        // AddPackFindersEvent for client resources.
        modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA, source -> source.m_7686_(packs::add)));
        System.out.println("[host] packs added " + packs.stream().map(p -> p.m_10446_() + (p.m_10449_() ? " (required)" : "")).toList());

        // Biome modifiers, as Forge loads them from the mod's data
        List<BiomeModifier> biomeModifiers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("data"))) {
            // Only this mod's own data folder is read. Forge takes biome modifiers from every
            // loaded data pack.
            for (Path file : files.filter(p -> p.getParent().endsWith("forge/biome_modifier") && p.toString().endsWith(".json")).sorted().toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                Codec<? extends BiomeModifier> codec = ForgeRegistry.byKey(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS).getValue(new ResourceLocation(json.get("type").getAsString()));
                if (codec == null) throw new IllegalStateException("Unknown biome modifier type in " + root.relativize(file));
                biomeModifiers.add(codec.decode(json));
            }
        }
        System.out.println("[host] biome modifiers " + biomeModifiers.stream().map(m -> m.getClass().getSimpleName()).toList());
        return new Launch(loader, packs, biomeModifiers);
    }

    private static Set<String> annotationsOf(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        return node.visibleAnnotations == null ? Set.of() : node.visibleAnnotations.stream().map(a -> a.desc).collect(Collectors.toSet());
    }

    // The root of the jar or classes folder that holds the mod's META-INF/mods.toml
    private static Path modRoot() throws IOException {
        URL toml = HostLauncher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No mod on the class path (META-INF/mods.toml)");
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            URI jar = URI.create(url.substring(0, url.indexOf("!/")));
            try {
                return FileSystems.newFileSystem(jar, Map.of()).getPath("/");
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                return FileSystems.getFileSystem(jar).getPath("/");
            }
        }
        return Paths.get(URI.create(url)).getParent().getParent();
    }
}
