package dev.syrotia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Mod settings, persisted as config/syrotia.json. */
public final class ModConfig {
    /** Boss difficulty tiers and their stat multipliers. */
    public enum BossDifficulty {
        /**
         * Example: with HARD, a stat of 20 becomes 20 * 1.5 = 30; with EASY it becomes 15.
         */
        EASY(0.75),
        NORMAL(1.0),
        HARD(1.5);

        public final double multiplier;

        BossDifficulty(double multiplier) {
            this.multiplier = multiplier;
        }
    }

    /** Multiplies every SyroTia particle/ring count to reduce lag (0.25-1.0). */
    public double particleDensity = 1.0;
    public boolean shakeEnabled = true;
    public boolean totemAnimationEnabled = true;
    /** How fast the steed flies (0.5-2.0). */
    public double steedFlightSpeed = 1.0;
    /** Whether to show the ultimate meter HUD. */
    public boolean showUltHud = true;
    /** Multiplies every server-emitted SyroTia particle/ring count to reduce server lag (0.25-1.0, 1.0 = off). */
    public double serverParticleDensity = 1.0;
    /** Great Storm randomization toggle. */
    public boolean greatStormRandom = true;
    /** Boss difficulty tier. */
    public BossDifficulty bossDifficulty = BossDifficulty.NORMAL;

    /**
     * Starts as defaults so get(), density() and the other statics work before load() runs; load()
     * swaps in a new instance.
     */
    private static ModConfig instance = new ModConfig();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static ModConfig get() {
        return instance;
    }

    /** Shorthand used on the particle-emit paths. */
    public static double density() {
        return instance.particleDensity;
    }

    /** Loads config/syrotia.json, creating it with defaults when absent. */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("syrotia.json");
        try {
            if (Files.exists(path)) {
                // An empty file makes Gson return null, so the defaults are kept.
                ModConfig loaded = GSON.fromJson(Files.readString(path), ModConfig.class);
                if (loaded != null) {
                    instance = loaded;
                }
            }
            // Runs on defaults as well, so the file written below always holds in-range values.
            instance.sanitize();
            // Always (re)writes so newly added fields appear with their defaults.
            Files.writeString(path, GSON.toJson(instance));
        } catch (IOException | RuntimeException e) {
            SyroTia.LOGGER.warn("Could not read/write syrotia.json, using defaults", e);
            // Any read, parse or write failure falls back to fresh defaults, even if the file had
            // already parsed.
            instance = new ModConfig();
        }
    }

    private static double clamp(double v, double lo, double hi, double def) {
        // NaN and infinities go to def, because Math.max/min would pass NaN through. Example:
        // (3.0, 0.25, 1.0, 1.0) gives 1.0 and (NaN, ...) gives 1.0.
        return Double.isFinite(v) ? Math.max(lo, Math.min(hi, v)) : def;
    }

    /** Clamps hand-edited JSON to sane ranges — a corrupt file must not break ability math. */
    public void sanitize() {
        particleDensity = clamp(particleDensity, 0.25, 1.0, 1.0);
        serverParticleDensity = clamp(serverParticleDensity, 0.25, 1.0, 1.0);
        steedFlightSpeed = clamp(steedFlightSpeed, 0.5, 2.0, 1.0);
        // An explicit JSON null would otherwise make bossMultiplier() throw.
        if (bossDifficulty == null) {
            bossDifficulty = BossDifficulty.NORMAL;
        }
    }

    public static void save() {
        // Clamps the live instance too, not just the written copy.
        instance.sanitize();
        try {
            Files.writeString(
                    FabricLoader.getInstance().getConfigDir().resolve("syrotia.json"),
                    GSON.toJson(instance));
        } catch (IOException e) {
            SyroTia.LOGGER.warn("Could not save syrotia.json", e);
        }
    }

    /** The configured boss tier's multiplier. */
    public static double bossMultiplier() {
        return instance.bossDifficulty.multiplier;
    }

    /** Scales a server-emitted particle count by the server density setting (floor 1). */
    public static int scaleServer(int count) {
        // Counts of 1 or less come back unchanged, so single emits are never scaled away. Example:
        // 10 at 0.25 gives round(2.5) = 3, and 3 at 0.25 gives round(0.75) = 1.
        return count <= 1 ? count : Math.max(1, (int) Math.round(count * instance.serverParticleDensity));
    }
}
