/*
 * Checks Thunder Golem combat in the overworld. setUp joins a player at a given x, then hatches a
 * golem at x 13000 from its spawn egg and sets it on the ground; cleanUp removes both and ticks
 * once. The tests read player health and velocity after fixed tick counts, so they depend on the
 * golem's attack timing. The attacks checked are a melee knock-up, a slam near the golem, and a
 * telegraphed strike at range. A fury phase at half health summons Storm Zombie helpers that are
 * removed when the golem dies.
 */
package dev.syrotia.entity;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GolemTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    /**
     * Set by setUp, which every test calls first; cleanUp relies on both fields being set.
     */
    private class_3222 player;
    private ThunderGolemEntity golem;

    private void setUp(double playerX) {
        player = server.join();
        player.method_5808(playerX, 64, 0, 0, 0);
        golem = TestServer.hatch(player, ModItems.THUNDER_GOLEM_SPAWN_EGG, ModEntities.THUNDER_GOLEM, 13000, 64, 0);
        // Set on the ground at once so the first tick already treats the golem as grounded.
        golem.setOnGround(true);
    }

    @AfterEach
    void cleanUp() {
        golem.method_31472();
        server.leave(player);
        server.tick();
    }

    @Test
    void meleeKnocksTargetUp() {
        setUp(13002);
        ticks(1);
        assertSame(player, golem.method_5968());
        // At two blocks, the first tick brings a melee hit: 20 - 11 leaves 9 health, and the hit
        // adds 0.5 upward velocity.
        assertEquals(20.0f - 11.0f, player.method_6032());
        assertEquals(0.5, player.method_18798().field_1351, 1e-9);
    }

    @Test
    void slamNearItThenTelegraphedStrike() {
        setUp(13004.5);
        // At 4.5 blocks, 72 ticks bring the slam: 6 damage (20 to 14) and 1.1 upward velocity.
        ticks(72);
        assertEquals(14.0f, player.method_6032());
        assertEquals(1.1, player.method_18798().field_1351, 1e-9);
        // Moved to 8 blocks and stopped, so the next attack is the ranged strike.
        player.method_5808(13008, 64, 0, 0, 0);
        player.method_18800(0, 0, 0);
        // The strike lands on the 48th tick: nothing in the first 47, then 6 damage (14 to 8) and
        // method_5809 true.
        ticks(47);
        assertEquals(14.0f, player.method_6032());
        ticks(1);
        assertEquals(8.0f, player.method_6032());
        assertTrue(player.method_5809());
    }

    @Test
    void furyAtHalfHealthThenDeathRemovesHelpers() {
        setUp(13004);
        class_1282 hit = player.method_48923().method_48812(player);
        // 100 damage takes the golem past half health, which starts fury and its transition.
        assertTrue(golem.method_5643(hit, 100.0f));
        assertTrue(golem.isFury() && golem.isTransitioning());
        // Fury speed is the 0.18 base times 1.3 = 0.234.
        assertEquals(0.18 * 1.3, golem.method_45325(class_5134.field_23719), 1e-9);
        // The transition pushes the player 1.2 along +x, away from the golem.
        assertEquals(1.2, player.method_18798().field_1352, 1e-9);
        assertEquals(class_1259.class_1260.field_5784, golem.getBossBar().color());
        assertEquals("boss.syrotia.thunder_golem.fury",
                ((class_2588) golem.getBossBar().name().method_10851()).method_11022());
        // Storm Zombie helpers: copper-dyed gear, no experience, no pickup, no burning; at most four.
        StormZombieEntity zombie = world.method_8390(StormZombieEntity.class, golem.method_5829(), z -> true).get(0);
        assertEquals(golem.method_5667(), zombie.getSummoner());
        assertEquals(StormZombieEntity.COPPER_COLOR,
                zombie.method_6118(class_1304.field_6169).method_57824(class_9334.field_49644).rgb());
        assertTrue(zombie.method_6110() == 0 && !zombie.method_5939(class_1799.field_8037) && !zombie.method_7216());
        // Fury summoned three helpers, so spawnHelpers can add only one more before the limit of
        // four.
        assertEquals(3, golem.countHelpers(world));
        assertEquals(1, golem.spawnHelpers(world));
        ticks(39);
        // A 150 hit 39 ticks later is refused during the transition; two ticks later it lands and
        // kills the golem.
        assertFalse(golem.method_5643(hit, 150.0f));
        ticks(2);
        assertTrue(golem.method_5643(hit, 150.0f));
        // No live helper is left within 48 blocks once the golem is dead.
        assertEquals(0, world.method_8390(StormZombieEntity.class, golem.method_5829().method_1014(48),
                z -> !z.method_31481()).size());
    }
}
