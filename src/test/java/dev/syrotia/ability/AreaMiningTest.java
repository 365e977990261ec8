/*
 * Runs the storm tools' area mining on the shared server, far from the positions other tests use.
 * It registers test stone, log and leaves blocks and loads block tags for them. A joined player
 * then breaks blocks through its interaction manager while holding a storm pickaxe or axe. The
 * test checks which blocks are gone and how much durability was spent. Each test joins a fresh
 * player and removes it afterwards.
 */
package dev.syrotia.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModItems;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AreaMiningTest {
    private static final int X = 112_000, Z = 11_000;
    /** The game's own stone, log and leaves, with the tags its data gives them. */
    private static final class_2248 STONE = block("stone", new class_2248(settings(1.5f)));
    private static final class_2248 LOG = block("oak_log", new class_2248(settings(2.0f)));
    private static final class_2248 LEAVES = block("oak_leaves", new class_2397(settings(0.2f)));
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;

    static {
        // This runs after the three blocks above are registered, so the test ids exist when the
        // tags name them. The storm teleporter is put in the pickaxe tag, so the pickaxe suits it
        // and its staying put comes from the blacklist alone.
        tag("mineable/pickaxe", "test:stone", "syrotia:storm_teleporter");
        tag("logs", "test:oak_log");
        tag("leaves", "test:oak_leaves");
    }

    private static class_4970.class_2251 settings(float strength) {
        return class_4970.class_2251.method_9637().method_9632(strength);
    }

    private static class_2248 block(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("test", name), block);
    }

    /**
     * Members are parsed from full namespace:path strings, so test and syrotia ids keep their own
     * namespaces.
     */
    private static void tag(String name, String... members) {
        class_6862.load("block", class_2960.method_60656(name),
                Arrays.stream(members).map(class_2960::method_60654).collect(Collectors.toSet()));
    }

    @BeforeEach
    void join() {
        player = server.join();
    }

    @AfterEach
    void leave() {
        server.leave(player);
    }

    /** Holds the tool, standing above (x, 64, Z) and looking straight down. */
    private class_1799 hold(class_1799 tool, int x) {
        player.method_6122(class_1268.field_5808, tool);
        // Pitch 90 looks straight down, so the break hits the top face and the ring lies in the
        // horizontal plane at y 64.
        player.method_5808(x + 0.5, 65, Z + 0.5, 0, 90);
        return tool;
    }

    private void set(int x, int y, int z, class_2248 block) {
        // Flag 3 both updates neighbours and sends the change to clients.
        world.method_8652(new class_2338(x, y, Z + z), block.method_9564(), 3);
    }

    private boolean air(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, Z + z)).method_26215();
    }

    /** Lays a 3x3 stone floor at y 64 around x (east of the centre: {@code east}), breaks the centre, counts what is left. */
    private int mineFloor(int x, class_2248 east) {
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) set(x + dx, 64, dz, STONE);
        set(x + 1, 64, 0, east);
        // Breaking through the interaction manager is the player's own break path, so the held
        // tool's area mining and durability use take part.
        player.field_13974.method_14266(new class_2338(x, 64, Z));
        int left = 0;
        // All nine cells of the floor are counted, the centre included.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if (!air(x + dx, 64, dz)) left++;
        return left;
    }

    @Test
    void pickaxeBreaksTheRingInThePlaneOfTheHitFaceExceptBlacklistedBlocks() {
        class_1799 pick = hold(new class_1799(ModItems.STORM_PICKAXE), X);
        set(X + 1, 65, 1, STONE); // above the plane
        // Eight of nine cells break and only the teleporter east of the centre stays; the stone at
        // y 65 lies outside the plane and stays too.
        assertEquals(1, mineFloor(X, ModBlocks.STORM_TELEPORTER)); // only the blacklisted one stays
        assertFalse(air(X + 1, 65, 1));
        assertEquals(8, pick.method_7919()); // one use per block broken

        player.setSneaking(true);
        hold(pick, X + 10);
        // While sneaking only the centre block breaks, so eight of the nine remain.
        assertEquals(8, mineFloor(X + 10, STONE));
        player.setSneaking(false);

        // Damage is raised to the maximum less 4, leaving four uses. Mining then breaks two blocks
        // and stops with two uses left: 7 of 9 remain and damage reads max − 2.
        pick.method_7970(pick.method_7936() - 4 - pick.method_7919(), player, class_1304.field_6173);
        hold(pick, X + 20); // nearly worn out: stops with 2 uses left
        assertEquals(7, mineFloor(X + 20, STONE));
        assertEquals(pick.method_7936() - 2, pick.method_7919());
    }

    @Test
    void axeFellsATreeWithNaturalLeavesButNotABareColumn() {
        int x = X + 100;
        // Trunk of six logs from y 64 to 69, a branch log at y 68, and four leaves touching the
        // top of the trunk.
        for (int y = 64; y < 70; y++) set(x, y, 0, LOG);
        set(x + 1, 68, 0, LOG); // a branch
        for (int[] d : new int[][] {{-1, 69, 0}, {0, 69, 1}, {0, 69, -1}, {0, 70, 0}}) set(x + d[0], d[1], d[2], LEAVES);
        class_1799 axe = hold(new class_1799(ModItems.STORM_AXE), x);
        player.field_13974.method_14266(new class_2338(x, 64, Z));
        for (int y = 64; y < 70; y++) assertTrue(air(x, y, 0));
        assertTrue(air(x + 1, 68, 0));
        // Six trunk logs plus the branch make seven blocks felled, one use each.
        assertEquals(7, axe.method_7919());

        // A three-log column with no leaves is not treated as a tree. Only the broken log goes, so
        // the one at y 65 stays and damage rises by a single use to 8.
        for (int y = 64; y < 67; y++) set(x + 10, y, 0, LOG); // player-built: no leaves
        player.field_13974.method_14266(new class_2338(x + 10, 64, Z));
        assertFalse(air(x + 10, 65, 0));
        assertEquals(8, axe.method_7919());
    }
}
