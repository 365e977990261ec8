/*
 * Checks Storm Guardian combat. setUp hatches a guardian at x 14000 from its spawn egg with a
 * player at the given x, and cleanUp removes it along with any Storm Spirits within 30 blocks.
 * wall raises or clears a four-block column at x 14005, between the guardian and a player at
 * 14010. The tests check the bolt's timing and damage, the boss bar, the guardian's refusal of
 * certain hits, and a rage phase at half health that speeds it up and summons two spirits.
 */
package dev.syrotia.entity;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GuardianTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;
    private StormGuardianEntity guardian;

    private void setUp(double playerX) {
        player = server.join();
        player.method_5808(playerX, 64, 0, 0, 0);
        guardian = TestServer.hatch(player, ModItems.STORM_GUARDIAN_SPAWN_EGG, ModEntities.STORM_GUARDIAN, 14000, 64, 0);
    }

    @AfterEach
    void cleanUp() {
        guardian.method_31472();
        world.method_8390(StormSpiritEntity.class, guardian.method_5829().method_1014(30), s -> true)
                .forEach(StormSpiritEntity::method_31472);
        server.leave(player);
        server.tick();
    }

    private void wall(boolean up) {
        // Fills or clears y 64 to 67 at x 14005, enough to break the line of sight between the
        // guardian and the player.
        for (int y = 64; y < 68; y++) {
            world.method_8652(new class_2338(14005, y, 0), (up ? class_2246.field_28892 : class_2246.field_10124)
                    .method_9564(), 3);
        }
    }

    @Test
    void telegraphedBoltHitsPlayerInSightAndBarShows() {
        setUp(14010);
        assertTrue(guardian.method_6047().method_31574(class_1802.field_8371));
        // After 85 ticks the bar lists the player but no bolt has landed; the 86th tick brings 5
        // damage.
        ticks(85);
        assertTrue(guardian.getBossBar().method_14092().contains(player));
        assertEquals(20.0f, player.method_6032());
        ticks(1);
        assertEquals(15.0f, player.method_6032());
        // Out of sight behind a wall, no further bolt is thrown.
        wall(true);
        // 180 ticks behind the wall pass with no damage, and the wall is taken down before the
        // check.
        ticks(180);
        wall(false);
        assertEquals(15.0f, player.method_6032());
    }

    @Test
    void meleeThenRageAtHalfHealth() {
        setUp(14001);
        ticks(1);
        // At one block, the first tick's melee does 1 damage.
        assertEquals(19.0f, player.method_6032());
        // Damage of the guardian's own STORM_GUARDIAN type is refused even though the source is
        // the player.
        assertFalse(guardian.method_5643(ModDamageTypes.source(world, ModDamageTypes.STORM_GUARDIAN, player), 70.0f));
        assertFalse(guardian.method_5747(30.0f, 1.0f, world.method_48963().method_48827()));
        // A 70 hit from the player lands and takes the guardian past half health.
        assertTrue(guardian.method_5643(player.method_48923().method_48812(player), 70.0f));
        ticks(1);
        assertTrue(guardian.isRage());
        assertEquals(class_1259.class_1260.field_5784, guardian.getBossBar().color());
        // Rage speed is the 0.24 base times 1.15 = 0.276.
        assertEquals(0.24 * 1.15, guardian.method_45325(class_5134.field_23719), 1e-9);
        // Rage summons exactly two spirits within 4 blocks of the guardian.
        assertEquals(2, world.method_8390(StormSpiritEntity.class, guardian.method_5829().method_1014(4), s -> true).size());
    }
}
