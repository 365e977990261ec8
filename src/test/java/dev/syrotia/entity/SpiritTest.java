/*
 * Exercises StormSpiritEntity on the shared TestServer by placing spirits near x 15000, advancing
 * the server tick by tick, and checking the spirit's target, its charging flag, the values
 * method_6032 reports and its spawn rules. Each spirit goes through the same helper, which
 * positions it, runs method_5943 with the given spawn reason and only then adds it to the world.
 * cleanUp removes the spirit and any player and ticks once, so the next test starts with the area
 * empty.
 */
package dev.syrotia.entity;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SpiritTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;
    private StormSpiritEntity spirit;

    /**
     * Every spirit sits at y 66, z 0, with zero rotations. The reason reaches method_5943 before
     * the entity is added; the dissipate test expects a spirit made with field_16459 to report
     * isNaturalSpawn.
     */
    private StormSpiritEntity spirit(double x, class_3730 reason) {
        StormSpiritEntity s = ModEntities.STORM_SPIRIT.method_5883(world);
        s.method_5808(x, 66, 0, 0, 0);
        s.method_5943(world, null, reason, null);
        world.method_8649(s);
        return s;
    }

    private void setUp(double playerX) {
        player = server.join();
        player.method_5808(playerX, 66, 0, 0, 0);
        spirit = spirit(15000, class_3730.field_16471);
    }

    @AfterEach
    void cleanUp() {
        spirit.method_31472();
        // The spawn-rule test never calls setUp, so player can be null here.
        if (player != null) server.leave(player);
        server.tick();
    }

    @Test
    void chargesThenSparksTargetAtRange() {
        // The player stands 8 blocks from the spirit (15008 against 15000), the ranged case.
        setUp(15008);
        ticks(40);
        assertSame(player, spirit.method_5968());
        assertTrue(spirit.isCharging());
        // After 40 ticks the spirit targets the player and is charging. Fourteen more ticks leave
        // method_6032 at 20, and the 55th tick both ends the charge and drops it to 17, so the
        // 3-point spark lands on the same tick that charging stops.
        ticks(14);
        assertEquals(20.0f, player.method_6032());
        ticks(1);
        assertFalse(spirit.isCharging());
        assertEquals(17.0f, player.method_6032());
    }

    @Test
    void meleeUpCloseLightningHealsSparksDoNot() {
        // At 1 block the spirit melees: a single tick takes method_6032 to 16.
        setUp(15001);
        ticks(1);
        assertEquals(16.0f, player.method_6032());
        // The spirit is set to 5, then struck by a field_6112 entity through method_5800, and it
        // reads 9, a gain of 4. A 3-point STORM_SPARK from the player is refused outright.
        spirit.method_6033(5.0f);
        spirit.method_5800(world, class_1299.field_6112.method_5883(world));
        assertEquals(9.0f, spirit.method_6032());
        assertFalse(spirit.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_SPARK, player), 3.0f));
    }

    @Test
    void spawnRulesAndNaturalSpiritsDissipateWithoutThunder() {
        class_2338 pos = new class_2338(15000, 70, 0);
        class_3730 natural = class_3730.field_16459;
        class_3218 realm = server.method_3847(ModDimensions.STORM_REALM);
        // Natural spawning is refused at field_5801 and at NORMAL in clear overworld weather. It
        // is allowed for the field_16471 reason, inside STORM_REALM, and once method_27910(0,
        // 1000, true, true) changes the weather. The final call puts the weather back so the
        // dissipate check below runs without it.
        world.setDifficulty(class_1267.field_5801);
        assertFalse(StormSpiritEntity.canSpawn(ModEntities.STORM_SPIRIT, world, natural, pos, world.method_8409()));
        world.setDifficulty(class_1267.NORMAL);
        assertFalse(StormSpiritEntity.canSpawn(ModEntities.STORM_SPIRIT, world, natural, pos, world.method_8409()));
        assertTrue(StormSpiritEntity.canSpawn(ModEntities.STORM_SPIRIT, world, class_3730.field_16471, pos, world.method_8409()));
        assertTrue(StormSpiritEntity.canSpawn(ModEntities.STORM_SPIRIT, realm, natural, pos, realm.method_8409()));
        world.method_27910(0, 1000, true, true);
        assertTrue(StormSpiritEntity.canSpawn(ModEntities.STORM_SPIRIT, world, natural, pos, world.method_8409()));
        world.method_27910(1000, 0, false, false);

        // spirit is assigned so cleanUp removes it. It was made with the non-natural reason and is
        // the control beside the natural one.
        spirit = spirit(15000, class_3730.field_16471);
        StormSpiritEntity wild = spirit(15010, natural);
        // Ticks up to 4000 times and stops early once the natural spirit is removed. The control
        // spirit, 10 blocks away in the same weather, must still be present.
        for (int i = 0; i < 4000 && !wild.method_31481(); i++) server.tick();
        assertTrue(wild.isNaturalSpawn() && wild.method_31481() && !spirit.method_31481());
    }
}
