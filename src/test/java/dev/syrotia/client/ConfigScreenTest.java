/*
 * Checks that the screen built by ModMenuIntegration's factory edits the live ModConfig as its
 * widgets change. It also checks that pressing Done writes config/syrotia.json and brings back the
 * parent screen. The fabric.runDir property points at a JUnit temp dir for the run, and the
 * widgets are driven by their index in the screen's list. The finally block restores the property
 * and reloads ModConfig, so edits made here do not carry into later tests.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {
    @TempDir
    Path runDir;

    @Test
    @SuppressWarnings("unchecked")
    void modMenuScreenChangesTheLiveConfigAndDoneSavesIt() throws Exception {
        class_310 mc = TestServer.client();
        // The previous value is kept so the finally block can put it back, or clear the property
        // if it was unset before.
        String runDirBefore = System.getProperty("fabric.runDir");
        System.setProperty("fabric.runDir", runDir.toString());
        try {
            class_437 parent = new class_437(class_2561.method_43470("mods")) {};
            class_437 screen = new ModMenuIntegration().getModConfigScreenFactory().create(parent);
            mc.method_1507(screen);
            screen.init(mc, 400, 240);
            // The casts below depend on the screen's widget order: indices 0, 2, 3, 6 and 7.
            // Reordering widgets in the screen breaks them.
            List<ClickableWidget> widgets = screen.widgets();
            ((class_357) widgets.get(0)).setValue(0.0); // particle density at its left end
            ((class_357) widgets.get(2)).setValue(0.5); // steed speed half way from 0.5 to 2.0
            ((class_5676<Boolean>) widgets.get(3)).setValue(false); // camera shake
            ((class_5676<ModConfig.BossDifficulty>) widgets.get(6)).setValue(ModConfig.BossDifficulty.HARD);
            // Read from the live config before Done: half way from 0.5 to 2.0 is 0.5 + 0.5 * 1.5 =
            // 1.25.
            assertEquals(1.25, ModConfig.get().steedFlightSpeed);
            // HARD difficulty maps to a boss multiplier of 1.5.
            assertEquals(1.5, ModConfig.bossMultiplier());
            ((class_4185) widgets.get(7)).press(); // Done
            assertSame(parent, mc.field_1755);
            JsonObject saved = JsonParser.parseString(Files.readString(runDir.resolve("config/syrotia.json"))).getAsJsonObject();
            // The density slider at its left end saves 0.25, so the density range starts at 0.25
            // rather than 0.
            assertEquals(0.25, saved.get("particleDensity").getAsDouble());
            assertFalse(saved.get("shakeEnabled").getAsBoolean());
            assertEquals("HARD", saved.get("bossDifficulty").getAsString());
        } finally {
            mc.method_1507(null);
            if (runDirBefore == null) System.clearProperty("fabric.runDir");
            else System.setProperty("fabric.runDir", runDirBefore);
            // Runs after the run dir is restored, so the config is read back from there and this
            // test's edits are dropped.
            ModConfig.load();
        }
    }
}
