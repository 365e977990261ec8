/* Stand-in for Fabric Loader's launcher and the game's server start (not the real thing). */
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part: runs the mod's {@code main} entrypoints from fabric.mod.json, starts a server
 * with the overworld and each dimension in the data, loads the data the mod looks up, joins one
 * player, ticks, lets the player leave and stops the server.
 * Usage: {@code Launcher [ticks]} (default 100).
 */
public final class Launcher {
    private static boolean initialized;

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        MinecraftServer server = start();
        class_3222 player = server.join();
        for (int i = 0; i < ticks; i++) server.tick();
        System.out.println("Ran " + server.method_3780() + " server ticks");
        server.leave(player);
        server.stop();
    }

    /** Runs the mod's main entrypoints (once per process) and starts a server with the data loaded. */
    public static MinecraftServer start() {
        JsonObject mod = FabricLoader.readModJson();
        if (!initialized) {
            initialized = true;
            for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                create(entry.getAsString(), ModInitializer.class).onInitialize();
            }
        }
        MinecraftServer server = new MinecraftServer();
        server.createWorld(class_1937.field_25179);
        String ns = mod.get("id").getAsString();
        for (String name : data(ns, "dimension").keySet()) {
            server.createWorld(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(ns, name)));
        }
        for (String name : data(ns, "damage_type").keySet()) {
            server.registries.method_30530(class_7924.field_42534).add(class_2960.method_60655(ns, name), new class_8110());
        }
        for (String name : data(ns, "enchantment").keySet()) {
            server.registries.method_30530(class_7924.field_41265).add(class_2960.method_60655(ns, name), new class_1887());
        }
        data(ns, "advancement").forEach((name, json) -> server.method_3851().add(class_2960.method_60655(ns, name),
                new class_8779(json.getAsJsonObject("criteria").keySet())));
        data(ns, "tags").forEach((name, json) -> {
            // "block/storm_portal_frame" or "worldgen/structure/storm_dungeons": the folder before
            // the tag's name names the registry.
            String[] parts = name.split("/");
            Set<class_2960> members = new HashSet<>();
            json.getAsJsonArray("values").forEach(v -> members.add(class_2960.method_60654(v.getAsString())));
            class_6862.load(parts[parts.length - 2], class_2960.method_60655(ns, parts[parts.length - 1]), members);
        });
        return server;
    }

    /** Creates an entrypoint by its class name. */
    public static <T> T create(String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** The json files under data/{ns}/{folder}/ on the classpath, by path without ".json". */
    private static Map<String, JsonObject> data(String ns, String folder) {
        Map<String, JsonObject> files = new LinkedHashMap<>();
        URL url = Launcher.class.getClassLoader().getResource("data/" + ns + "/" + folder);
        if (url == null) return files;
        try {
            URI uri = url.toURI();
            FileSystem jar = null;
            if (uri.getScheme().equals("jar")) {
                try {
                    jar = FileSystems.getFileSystem(uri);
                } catch (FileSystemNotFoundException e) {
                    jar = FileSystems.newFileSystem(uri, Map.of());
                }
            }
            Path root = Path.of(uri);
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : (Iterable<Path>) walk.sorted()::iterator) {
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    if (!rel.endsWith(".json")) continue;
                    files.put(rel.substring(0, rel.length() - 5), JsonParser.parseString(Files.readString(p)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    private Launcher() {}
}
