// The stand-in host's launcher: loads the mods on the classpath the way Forge does, fires the registration and setup events, and prints what was registered.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public final class Launcher {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static final int FLOOR_RADIUS = 32;
    private static boolean booted;
    private static ServerLevel level;
    private static ServerPlayer player;

    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Paths.get(args[1]));
            return;
        }
        boot();
        printRegistries();
        startServer();
        for (int i = 0; i < 100; i++) {
            tick();
        }
        System.out.println("server level ticked to game time " + level.m_46467_() + " with " + level.getAllEntities().size()
                + " entities; player at " + player.m_20182_());
    }

    /**
     * Starts a fresh server level with a blackstone floor (top at y 0) and a survival server
     * player standing on it, and joins the client to it. Each call replaces the previous world.
     */
    public static synchronized ServerLevel startServer() {
        boot();
        level = new ServerLevel(Level.f_46428_, 0L);
        for (int x = -FLOOR_RADIUS; x < FLOOR_RADIUS; x++) {
            for (int z = -FLOOR_RADIUS; z < FLOOR_RADIUS; z++) {
                level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50730_.m_49966_(), 2);
            }
        }
        player = new ServerPlayer(new MinecraftServer(), level);
        player.m_6034_(0.5D, 0.0D, 0.5D);
        level.m_7967_(player);
        Minecraft.m_91087_().joinWorld(level, player);
        return level;
    }

    /** One game tick: the network work queued since the last tick, the server level, then the client. */
    public static void tick() {
        NetworkEvent.runQueuedWork();
        level.m_8793_(() -> true);
        Minecraft.m_91087_().m_91398_();
    }

    /**
     * The data run: boots the mods, fires GatherDataEvent on the mod bus (existence checks off:
     * there is no art here) and runs the providers the mods added, writing into the folder.
     */
    public static void runData(Path outputFolder) throws IOException {
        boot();
        net.minecraft.data.DataGenerator generator = new net.minecraft.data.DataGenerator(outputFolder);
        FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.data.event.GatherDataEvent(generator,
                new net.minecraftforge.common.data.ExistingFileHelper(false),
                java.util.concurrent.CompletableFuture.completedFuture(new net.minecraft.core.HolderLookup.Provider())));
        generator.m_123917_();
    }

    public static ServerLevel level() {
        return level;
    }

    public static ServerPlayer player() {
        return player;
    }

    /** Loads every mod once: construction, registries, then common and client setup. */
    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Vanilla's own blocks and items are registered before any mod loads.
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(Items.f_41852_);
        try {
            Enumeration<URL> tomls = Launcher.class.getClassLoader().getResources("META-INF/mods.toml");
            for (URL toml : Collections.list(tomls)) {
                loadMods(toml, modBus);
            }
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        List<ForgeRegistry<?>> registries = new ArrayList<>(RegistryManager.ACTIVE.getRegistries());
        // Blocks come first and items second, as in Forge, so items may refer to blocks.
        registries.sort((a, b) -> Integer.compare(rank(a), rank(b)));
        for (ForgeRegistry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry));
        }
        // Each living type's attribute set goes into the map LivingEntity reads when it is created.
        fire(modBus, new EntityAttributeCreationEvent(DefaultAttributes.FORGE_ATTRIBUTES));
        fire(modBus, new FMLCommonSetupEvent());
        fire(modBus, new FMLClientSetupEvent());
        // The client's resource load: layer definitions, renderers, then the layers mods add to them.
        Minecraft minecraft = Minecraft.m_91087_();
        fire(modBus, new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.m_167973_()));
        fire(modBus, new EntityRenderersEvent.RegisterRenderers());
        minecraft.loadRenderers();
        fire(modBus, new EntityRenderersEvent.AddLayers(minecraft.m_91290_().f_114363_, minecraft.m_167973_()));
        // Then key mappings, particle providers (sprite sets from the particle descriptions), and the
        // models to bake: every item's inventory model plus the extra ones mods name.
        fire(modBus, new RegisterKeyMappingsEvent(minecraft.f_91066_));
        fire(modBus, new RegisterParticleProvidersEvent(minecraft.f_91061_));
        Set<ResourceLocation> models = new LinkedHashSet<>();
        ForgeRegistries.ITEMS.getKeys().forEach(id -> models.add(new ModelResourceLocation(id, "inventory")));
        fire(modBus, new ModelEvent.RegisterAdditional(models));
        models.forEach(id -> minecraft.m_91304_().bake(id instanceof ModelResourceLocation model ? model : new ModelResourceLocation(id, "")));
    }

    private static int rank(ForgeRegistry<?> registry) {
        String path = registry.getRegistryKey().m_135782_().m_135815_();
        return path.equals("block") ? 0 : path.equals("item") ? 1 : 2;
    }

    private static void fire(IEventBus bus, Event event) {
        bus.post(event);
        if (event instanceof ParallelDispatchEvent parallel) {
            parallel.runEnqueuedWork();
        }
    }

    private static void loadMods(URL toml, IEventBus modBus) throws IOException, ReflectiveOperationException, URISyntaxException {
        List<String> ids = new ArrayList<>();
        try (InputStream in = toml.openStream()) {
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // The first modId of each [[mods]] entry; dependency entries follow and are skipped.
            while (m.find()) {
                ids.add(m.group(1));
            }
        }
        String modId = ids.get(0);
        MOD_IDS.add(modId);
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(toml)) {
            classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
        }
        ModLoadingContext.get().setActiveNamespace(modId);
        for (Class<?> clazz : classes) {
            Mod.EventBusSubscriber sub = clazz.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(clazz);
            }
        }
        for (Class<?> clazz : classes) {
            Mod mod = clazz.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                clazz.getConstructor().newInstance();
            }
        }
        ModLoadingContext.get().setActiveNamespace("minecraft");
    }

    /** The classes beside META-INF/mods.toml: in its jar, or under its classes directory. */
    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        for (String path : classpathEntries(toml, 2)) {
            addClassName(names, path);
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Every path (relative, with '/') in the jar or classes directory that holds the resource at url,
     * a resource depth folders below that root.
     */
    public static List<String> classpathEntries(URL url, int depth) throws IOException, URISyntaxException {
        List<String> paths = new ArrayList<>();
        if (url.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    paths.add(entry.getName());
                }
            }
        } else {
            Path root = Paths.get(url.toURI());
            for (int i = 0; i < depth; i++) {
                root = root.getParent();
            }
            Path base = root;
            try (Stream<Path> files = Files.walk(base)) {
                files.forEach(f -> paths.add(base.relativize(f).toString().replace('\\', '/')));
            }
        }
        return paths;
    }

    private static void addClassName(List<String> names, String path) {
        if (path.endsWith(".class") && !path.contains("-")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }

    public static List<String> modIds() {
        return Collections.unmodifiableList(MOD_IDS);
    }

    /** Prints each registry's ids, then the registered configs. */
    public static void printRegistries() {
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries()) {
            Map<String, Long> byNamespace = registry.getKeys().stream()
                    .collect(Collectors.groupingBy(ResourceLocation::m_135827_, TreeMap::new, Collectors.counting()));
            System.out.println("registry " + registry.getRegistryKey().m_135782_() + " " + byNamespace);
            for (ResourceLocation id : registry.getKeys()) {
                System.out.println("  " + id);
            }
        }
        NetworkRegistry.getChannels().forEach((name, channel) -> System.out.println("channel " + name + " "
                + channel.getMessageTypes().stream().map(Class::getSimpleName).sorted().toList()));
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            System.out.println("config " + config.getModId() + " " + config.getType());
        }
        System.out.println("mods " + MOD_IDS);
    }
}
