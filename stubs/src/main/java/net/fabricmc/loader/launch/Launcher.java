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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_638;
import net.minecraft.class_6862;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8103;
import net.minecraft.class_8110;
import net.minecraft.class_8111;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part: runs the mod's {@code main} entrypoints from fabric.mod.json, starts a server
 * with the overworld and each dimension in the data, loads the data the mod looks up, joins one
 * player, ticks, lets the player leave and stops the server. With {@code --client} it also runs the
 * {@code client} entrypoints, asks the {@code modmenu} entrypoint for its config screen factory and
 * ticks a client joined as that player (its world, END_CLIENT_TICK and the HUD) alongside the server.
 * Usage: {@code Launcher [ticks] [--client]} (default 100 ticks).
 */
public final class Launcher {
    private static boolean initialized;
    private static boolean clientInitialized;

    public static void main(String[] args) {
        int ticks = 100;
        boolean client = false;
        for (String arg : args) {
            if (arg.equals("--client")) client = true;
            else ticks = Integer.parseInt(arg);
        }
        MinecraftServer server = start();
        class_3222 player = server.join();
        class_310 mc = client ? startClient(player) : null;
        for (int i = 0; i < ticks; i++) {
            server.tick();
            if (mc != null) tickClient(mc);
        }
        System.out.println("Ran " + server.method_3780() + " server ticks" + (mc != null ? " with a client" : ""));
        server.leave(player);
        server.stop();
    }

    /** Runs the mod's main entrypoints (once per process) and starts a server with the data loaded. */
    public static MinecraftServer start() {
        JsonObject mod = FabricLoader.readModJson();
        if (!initialized) {
            initialized = true;
            // The game's own items that the mod names only by id (contract targets).
            for (String name : List.of("copper_ingot", "blaze_rod")) {
                class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(name), new class_1792(new class_1792.class_1793()));
            }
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
        // The game's own data: its damage types, the damage-type tags the mod reads that hold the
        // host's sources, and its enchantments that the mod names.
        for (class_5321<class_8110> key : class_8111.all()) {
            server.registries.method_30530(class_7924.field_42534).add(key.method_29177(), new class_8110());
        }
        class_6862.load("damage_type", class_8103.field_42250.id(), Set.of(class_8111.FALL.method_29177()));
        class_6862.load("damage_type", class_8103.field_42249.id(), Set.of(class_8111.EXPLOSION.method_29177()));
        for (class_5321<class_1887> key : class_1893.all()) {
            server.registries.method_30530(class_7924.field_41265).add(key.method_29177(), new class_1887());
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
            // An entry is an id, or {"id": ..., "required": false} for one that may be missing.
            json.getAsJsonArray("values").forEach(v -> members.add(class_2960.method_60654(
                    (v.isJsonObject() ? v.getAsJsonObject().get("id") : v).getAsString())));
            class_6862.load(parts[parts.length - 2], class_2960.method_60655(ns, parts[parts.length - 1]), members);
        });
        return server;
    }

    /**
     * Runs the mod's client entrypoints (once per process), asks the modmenu entrypoint for its
     * config screen factory, and joins a client to the server as {@code player}: payloads cross
     * between the two in this process.
     */
    public static class_310 startClient(class_3222 player) {
        JsonObject entrypoints = FabricLoader.readModJson().getAsJsonObject("entrypoints");
        if (!clientInitialized) {
            clientInitialized = true;
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                create(entry.getAsString(), ClientModInitializer.class).onInitializeClient();
            }
            for (JsonElement entry : entrypoints.getAsJsonArray("modmenu")) {
                System.out.println("Config screen factory: " + create(entry.getAsString(), ModMenuApi.class)
                        .getModConfigScreenFactory().getClass().getName());
            }
        }
        Map<class_5601, class_5607> models = new LinkedHashMap<>();
        EntityModelLayerRegistry.providers().forEach((layer, provider) -> models.put(layer, provider.createModelData()));
        class_310 mc = class_310.method_1551();
        mc.setEntityModelLoader(new class_5599(models));
        mc.field_1687 = new class_638(player.method_37908().method_27983());
        mc.field_1724 = new class_746(CLIENT_PLAYER, mc.field_1687);
        // As the join does: the client's own player has the server player's entity id, in the client world.
        mc.field_1724.setId(player.method_5628());
        mc.field_1687.method_8649(mc.field_1724);
        ClientPlayNetworking.connect(player);
        return mc;
    }

    private static final class_1299<class_746> CLIENT_PLAYER = class_1299.class_1300.<class_746>method_5903(
            (type, world) -> new class_746(type, (class_638) world), class_1311.field_17715).build();

    /** One client tick: the client world ticks, the end-of-tick listeners run, then the HUD is drawn. */
    public static void tickClient(class_310 mc) {
        if (mc.field_1687 != null) mc.field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(854, 480), 0.0f);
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
