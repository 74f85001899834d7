// Forge stand-in (host): loads the mods in class-path folders holding META-INF/mods.toml, and their configs.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * One event bus serves every mod, and loading covers only construction, subscriber registration
 * and config events, while Forge gives each mod its own bus and runs further setup stages.
 */
public final class ModLoader {

    private static final ModLoader INSTANCE = new ModLoader();

    private final EventBus modBus = new EventBus();
    private final List<ModConfig> configs = new ArrayList<>();

    private ModLoader() {
    }

    public static ModLoader get() {
        return INSTANCE;
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }

    public void postEvent(Event event) {
        modBus.post(event);
    }

    public void loadMods() throws IOException {
        List<String> mods = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.exists(root.resolve("META-INF/mods.toml"))) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode annotation : node.visibleAnnotations != null ? node.visibleAnnotations : List.<AnnotationNode>of()) {
                        String name = node.name.replace('/', '.');
                        if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                            mods.add(name);
                            ModList.get().addMod((String) annotation.values.get(1));
                        } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                            subscribers.add(name);
                        }
                    }
                }
            }
        }
        try {
            for (String mod : mods) {
                Class.forName(mod).getDeclaredConstructor().newInstance();
            }
            for (String subscriber : subscribers) {
                Class<?> type = Class.forName(subscriber);
                Mod.EventBusSubscriber annotation = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (List.of(annotation.value()).contains(FMLEnvironment.dist)) {
                    (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        // Each config's Loading event goes to the shared bus with no file read first, while Forge
        // loads the file and tells only the owning mod.
        for (ModConfig config : configs) {
            postEvent(new ModConfigEvent.Loading(config));
        }
    }
}
