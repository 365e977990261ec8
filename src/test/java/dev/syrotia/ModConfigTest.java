/*
 * Checks ModConfig's load and save against a real JSON file in a temporary run directory. It
 * covers four cases: a missing file is created with defaults, hand-edited values come back clamped
 * or defaulted and are written back, a malformed file yields defaults, and save writes the live
 * fields. Before each test the fabric.runDir property is pointed at the temporary folder.
 * Afterwards the property is restored and the config is reloaded, so later tests see the usual
 * values.
 */
package dev.syrotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
    @TempDir
    Path runDir;
    private Path file;
    private String previousRunDir;

    @BeforeEach
    void pointRunDir() {
        // The earlier value is kept so restore can put it back; the expected file path shows
        // ModConfig reads config/syrotia.json under this directory.
        previousRunDir = System.getProperty("fabric.runDir");
        System.setProperty("fabric.runDir", runDir.toString());
        file = runDir.resolve("config/syrotia.json");
    }

    @AfterEach
    void restore() {
        // System.setProperty rejects a null value, so an absent earlier value is cleared instead.
        if (previousRunDir == null) System.clearProperty("fabric.runDir");
        else System.setProperty("fabric.runDir", previousRunDir);
        // The config is static state shared with every other test, so reloading under the restored
        // directory drops the values written here.
        ModConfig.load();
    }

    private JsonObject written() throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void loadCreatesTheFileWithDefaultsWhenAbsent() throws Exception {
        ModConfig.load();
        assertTrue(Files.exists(file));
        assertEquals(1.0, written().get("particleDensity").getAsDouble());
        assertEquals("NORMAL", written().get("bossDifficulty").getAsString());
        assertEquals(1.0, ModConfig.bossMultiplier());
    }

    @Test
    void handEditedValuesComeBackClampedOrDefaulted() throws Exception {
        Files.createDirectories(file.getParent());
        // Each key is a different bad case: 3.0 is above range and comes back as 1.0, NaN comes
        // back as 1.0, 0.1 is raised to 0.5, a null difficulty becomes NORMAL, and a valid false
        // is kept as it is.
        Files.writeString(file, "{\"particleDensity\": 3.0, \"serverParticleDensity\": NaN,"
                + " \"steedFlightSpeed\": 0.1, \"bossDifficulty\": null, \"shakeEnabled\": false}");
        ModConfig.load();
        ModConfig c = ModConfig.get();
        assertEquals(1.0, c.particleDensity);
        assertEquals(1.0, c.serverParticleDensity);
        assertEquals(0.5, c.steedFlightSpeed);
        assertEquals(ModConfig.BossDifficulty.NORMAL, c.bossDifficulty);
        assertEquals(false, c.shakeEnabled);
        // The corrected value is also written back to the file, not only held in memory.
        assertEquals(0.5, written().get("steedFlightSpeed").getAsDouble());
    }

    @Test
    void unreadableFileFallsBackToDefaults() throws Exception {
        Files.createDirectories(file.getParent());
        // The closing brace is missing, so the whole file is rejected and even the valid 0.5
        // density is not taken.
        Files.writeString(file, "{\"particleDensity\": 0.5, \"bossDifficulty\": \"BRUTAL\"");
        ModConfig.load();
        assertEquals(1.0, ModConfig.density());
        assertEquals(ModConfig.BossDifficulty.NORMAL, ModConfig.get().bossDifficulty);
    }

    @Test
    void saveWritesTheLiveValues() throws Exception {
        ModConfig.load();
        ModConfig.get().bossDifficulty = ModConfig.BossDifficulty.HARD;
        // 0.1 is below the allowed range; the file then holds 0.25, so save applies the same floor
        // that load does.
        ModConfig.get().particleDensity = 0.1;
        ModConfig.save();
        assertEquals("HARD", written().get("bossDifficulty").getAsString());
        assertEquals(0.25, written().get("particleDensity").getAsDouble());
        // bossMultiplier follows the live difficulty field: HARD gives 1.5, where the default
        // NORMAL gave 1.0 in the first test.
        assertEquals(1.5, ModConfig.bossMultiplier());
    }
}
