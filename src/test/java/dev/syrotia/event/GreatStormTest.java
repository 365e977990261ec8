/*
 * Tests the Great Storm started by blowing a STORM_HORN on a 27 by 27 platform far out at x
 * 144000, z 14000. blow reads back the translation key of the player's latest message, and
 * waveMobs counts live mobs tagged GreatStorm.TAG near the centre. One test clears three waves and
 * checks the bar, the reward and the win message; the other checks that the storm ends when the
 * player changes dimension or leaves the server. The player joins as the instance is built, so
 * with JUnit's default per-method instances each test gets its own.
 */
package dev.syrotia.event;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2588;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class GreatStormTest {
    private static final int X = 144_000;
    private static final int Z = 14_000;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = server.join();

    GreatStormTest() {
        // i % 27 and i / 27 each run 0 to 26, so the offsets cover -13 to 13 on both axes.
        for (int i = 0; i < 27 * 27; i++) {
            world.method_8652(new class_2338(X - 13 + i % 27, 64, Z - 13 + i / 27), class_2246.field_28892.method_9564(), 18);
        }
        player.method_5808(X + 0.5, 65, Z + 0.5, 0, 0);
    }

    private List<class_1308> waveMobs() {
        // A box around the block above the platform centre, grown by 14, covers the whole
        // platform.
        return world.method_8390(class_1308.class, new class_238(new class_2338(X, 65, Z)).method_1014(14),
                e -> e.method_5805() && e.method_5752().contains(GreatStorm.TAG));
    }

    private String blow(class_1799 horn) {
        player.method_6122(class_1268.field_5808, horn);
        ModItems.STORM_HORN.method_7836(world, player, class_1268.field_5808);
        return ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022();
    }

    @Test
    void hornStartsThreeWavesAndTheWinnerIsRewarded() {
        class_1799 horn = new class_1799(ModItems.STORM_HORN, 2);
        // The second blow is refused as busy, and only one horn is used up.
        assertEquals("message.syrotia.great_storm.start", blow(horn));
        assertEquals("message.syrotia.great_storm.busy", blow(horn)); // one storm at a time: one horn used
        assertEquals(1, horn.method_7947());
        for (int wave = 1; wave <= 3; wave++) {
            List<class_1308> mobs = waveMobs();
            // Waves hold 4, 6 and then 8 mobs, and all of them target the player.
            assertEquals(2 + 2 * wave, mobs.size());
            assertTrue(mobs.stream().allMatch(m -> m.method_5968() == player));
            mobs.get(0).method_31472();
            ticks(10);
            // With one mob gone for 10 ticks the bar shows what is left, for example 3 of 4 = 0.75
            // in the first wave.
            assertEquals((mobs.size() - 1f) / mobs.size(), player.bossBars().get(0).percent(), 1e-6);
            // All mobs are removed, and 10 ticks later the next wave is up.
            mobs.forEach(class_1297::method_31472);
            ticks(10);
        }
        // After the third wave: the won message, no bar, a STORM_SHARD stack of at least 12 and 60
        // experience points.
        assertEquals("message.syrotia.great_storm.won", ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022());
        assertTrue(player.bossBars().isEmpty());
        assertTrue(player.method_31548().field_7547.stream().anyMatch(s -> s.method_31574(ModItems.STORM_SHARD) && s.method_7947() >= 12));
        assertEquals(60, player.experiencePoints());
        server.leave(player);
    }

    @Test
    void leavingTheDimensionOrTheServerAbortsTheStorm() {
        blow(new class_1799(ModItems.STORM_HORN));
        List<class_1308> mobs = waveMobs();
        // Moving to STORM_REALM removes all 4 mobs of the first wave and the bar within 10 ticks.
        player.method_14251(server.method_3847(ModDimensions.STORM_REALM), X + 0.5, 65, Z + 0.5, 0, 0);
        ticks(10);
        assertTrue(mobs.size() == 4 && mobs.stream().allMatch(class_1297::method_31481));
        assertTrue(player.bossBars().isEmpty());
        // Back in the overworld a new storm can start, and leaving the server removes its mobs
        // even with no tick run.
        player.method_14251(world, X + 0.5, 65, Z + 0.5, 0, 0);
        assertEquals("message.syrotia.great_storm.start", blow(new class_1799(ModItems.STORM_HORN)));
        mobs = waveMobs();
        server.leave(player);
        assertTrue(mobs.size() == 4 && mobs.stream().allMatch(class_1297::method_31481));
    }
}
