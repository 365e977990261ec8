/*
 * Starts the shared test server and checks what the mod's start left behind. It looks for one
 * registered entry of each kind under the mod's own ids, the config file on disk and the storm
 * realm world. It then checks that a server tick with a joined player completes and advances the
 * tick counter by one.
 */
package dev.syrotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModBlockEntities;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModEffects;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;
import dev.syrotia.registry.ModPotions;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class SyroTiaStartTest {
    @Test
    void startRegistersTheContentAndATickRunsEverySystem() {
        MinecraftServer server = TestServer.get();
        // assertSame against the registry lookup shows the registered object is the very field the
        // mod hands out.
        assertSame(ModBlocks.STORM_ALTAR, class_7923.field_41175.method_10223(SyroTia.id("storm_altar")));
        assertSame(ModItems.THUNDER_MACE, class_7923.field_41178.method_10223(SyroTia.id("thunder_mace")));
        assertSame(ModEntities.THUNDER_GOLEM, class_7923.field_41177.method_10223(SyroTia.id("thunder_golem")));
        // 200 is the golem's unscaled max health, because the default NORMAL difficulty has
        // multiplier 1.0.
        assertEquals(200.0f, ModEntities.THUNDER_GOLEM.method_5883(server.method_30002()).method_6063());
        assertSame(ModBlockEntities.STORM_TURRET, class_7923.field_41181.method_10223(SyroTia.id("storm_turret")));
        assertSame(ModEffects.STORM_FLIGHT.comp_349(), class_7923.field_41174.method_10223(SyroTia.id("storm_flight")));
        assertSame(ModPotions.LIGHTNING_SPEED.comp_349(),
                class_7923.field_41179.method_10223(SyroTia.id("lightning_speed")));
        assertNotNull(class_7923.field_44687.method_10223(SyroTia.id("main")));
        // The path is relative to the working directory because TestServer set fabric.runDir to
        // target/test-run before starting.
        assertTrue(Files.exists(Path.of("target/test-run/config/syrotia.json")));
        assertNotNull(server.method_3847(ModDimensions.STORM_REALM));

        // With a player joined, the tick also runs per-player work; the player leaves afterwards
        // so later tests on the same server do not see it.
        class_3222 player = server.join();
        int before = server.method_3780();
        server.tick();
        assertEquals(before + 1, server.method_3780());
        server.leave(player);
    }
}
