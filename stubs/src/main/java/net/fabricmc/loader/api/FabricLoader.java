/* Stand-in for Fabric Loader (not the real thing): written from the mod's callers. */
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

/** The loader: mod metadata from fabric.mod.json on the classpath and the run directory's folders. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /** The run directory; a test may point it elsewhere with the system property {@code fabric.runDir}. */
    private static final String RUN_DIR = "fabric.runDir";

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The container of the mod with this id, if fabric.mod.json on the classpath names it. */
    public Optional<ModContainer> getModContainer(String id) {
        JsonObject json = readModJson();
        if (json == null || !id.equals(json.get("id").getAsString())) return Optional.empty();
        String version = json.get("version").getAsString();
        return Optional.of(() -> () -> () -> version);
    }

    /** fabric.mod.json from the classpath, or null when there is none. */
    public static JsonObject readModJson() {
        try (InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            return in == null ? null
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The run directory's config/ folder, created when missing. */
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty(RUN_DIR, ".")).resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A loaded mod. */
    public interface ModContainer {
        ModMetadata getMetadata();
    }
}
