/*
 * Tests the storm realm portal and ambient bolts. frame builds the overworld ring and ignite
 * clicks it with the held item. Stepping into a lit portal moves the player to the realm or back.
 * When no portal is near the destination, one is built there: floating on a platform or on the
 * ground. Breaking a frame block clears the portal. Every build lies along z = Z, with each test
 * at its own x offset from X. The one player leaves after each test.
 */
package dev.syrotia.realm;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.registry.ModBlocks;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RealmTest {
    private static final int X = 140_000;
    private static final int Z = 14_000;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final class_3218 realm = server.method_3847(ModDimensions.STORM_REALM);
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly joined player.
     */
    private final class_3222 player = server.join();

    @AfterEach
    void leave() {
        server.leave(player);
    }

    /** Polished storm stone around a 2 × 3 opening along x whose lower-left cell is (x, 65, Z); lit when asked. */
    private void frame(int x, boolean lit) {
        // Walks a 4 × 5 grid, with a running −1..2 and b running −1..3, and sets only border
        // cells. For example, i = 0 gives the corner (−1, −1), while i = 5 gives (0, 0), which is
        // inside the opening. That leaves a 2-wide, 3-tall opening with the corners filled.
        for (int i = 0; i < 20; i++) {
            int a = i % 4 - 1, b = i / 4 - 1;
            if (a == -1 || a == 2 || b == -1 || b == 3) {
                world.method_8652(new class_2338(x + a, 65 + b, Z), ModBlocks.POLISHED_STORM_STONE.method_9564(), 3);
            }
        }
        if (lit) StormPortalShape.find(world, new class_2338(x, 65, Z)).orElseThrow().light(world);
    }

    /**
     * Clicks the top face of the block at (x, y, Z) with the main hand. The block at y 64 is the
     * frame's bottom edge under the opening.
     */
    private class_1269 ignite(int x, int y) {
        class_2338 bottom = new class_2338(x, y, Z);
        return player.field_13974.useBlock(class_1268.field_5808,
                new class_3965(class_243.method_24953(bottom), class_2350.field_11036, bottom, false));
    }

    private static boolean portal(class_3218 w, int x, int y) {
        return w.method_8320(new class_2338(x, y, Z)).method_27852(ModBlocks.STORM_PORTAL);
    }

    @Test
    void igniterLightsAFrameAndWears() {
        frame(X, false);
        class_1799 igniter = new class_1799(ModItems.STORM_IGNITER);
        player.method_6122(class_1268.field_5808, igniter);
        assertEquals(class_1269.field_21466, ignite(X, 64));
        // (X, 65) and (X + 1, 67) are opposite corners of the opening, so both are filled.
        assertTrue(portal(world, X, 65) && portal(world, X + 1, 67));
        assertEquals(class_2350.class_2351.field_11048, world.method_8320(new class_2338(X, 65, Z)).method_11654(StormPortalBlock.AXIS));
        assertEquals(1, igniter.method_7919());

        frame(X + 30, false); // a gap in the top: nothing lit, no wear
        // Removes a block from the top edge, the cell a = 1, b = 3, leaving a gap.
        world.method_8652(new class_2338(X + 31, 68, Z), class_2246.field_10124.method_9564(), 3);
        assertEquals(class_1269.field_5811, ignite(X + 30, 64));
        assertEquals(1, igniter.method_7919());
    }

    @Test
    void portalCarriesToTheRealmAndBackAndDecays() {
        int x = X + 200;
        frame(x, true);
        player.method_5808(x + 0.5, 65, Z + 0.5, 0, 0);
        // One tick inside the portal is enough to be carried to the realm.
        server.tick();
        // Nothing in the realm there: a floating portal on a platform at the same coordinates.
        assertSame(realm, player.method_37908());
        assertTrue(portal(realm, x, 66) && portal(realm, x + 1, 68));
        assertTrue(realm.method_8320(new class_2338(x, 65, Z + 2)).method_27852(StormPortals.PLATFORM.method_26204()));
        // The player arrives at the centre of the opening's bottom, x + 1.0 between its two
        // columns.
        assertEquals(0.0, player.method_19538().method_1022(new class_243(x + 1.0, 66, Z + 0.5)));
        // Its frame is the game's copper: it stands through a neighbour update from the frame, and
        // once its portal blocks are gone the igniter lights it again.
        class_2338 under = new class_2338(x, 65, Z);
        class_2680 copper = realm.method_8320(under);
        // A block is swapped in and then the copper is put back, causing neighbour updates from
        // the frame.
        realm.method_8652(under, ModBlocks.STORM_BRICKS.method_9564(), 3);
        realm.method_8652(under, copper, 3);
        assertTrue(portal(realm, x, 66));
        // Clearing one portal block clears the rest, including the opposite corner.
        realm.method_8652(new class_2338(x, 66, Z), class_2246.field_10124.method_9564(), 3);
        assertFalse(portal(realm, x + 1, 68));
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.STORM_IGNITER));
        // The realm frame's bottom block is at y 65, one higher than in the overworld.
        assertEquals(class_1269.field_21466, ignite(x, 65));
        assertTrue(portal(realm, x, 66) && portal(realm, x + 1, 68));

        // Out of the arrival portal and back in: back through the portal found near.
        player.method_5808(x + 1.0, 66, Z + 3.5, 0, 0);
        ticks(30);
        player.method_5808(x + 1.0, 66, Z + 0.5, 0, 0);
        server.tick();
        assertSame(world, player.method_37908());
        // The return lands in the existing overworld portal, not in a new one.
        assertEquals(new class_2338(x + 1, 65, Z), player.method_24515());

        // 60 blocks off no realm portal is within 32: one is built on the ground near.
        frame(x + 60, true);
        realm.method_8652(new class_2338(x + 64, 69, Z), class_2246.field_28892.method_9564(), 3);
        player.method_5808(x + 60.5, 65, Z + 3.5, 0, 0); // out of the portal it arrived in, then in
        ticks(25);
        player.method_5808(x + 60.5, 65, Z + 0.5, 0, 0);
        server.tick();
        assertTrue(portal(realm, x + 64, 71));
        assertEquals(new class_2338(x + 65, 71, Z), player.method_24515());

        // Breaking one frame block clears the whole portal.
        world.method_8652(new class_2338(x - 1, 66, Z), class_2246.field_10124.method_9564(), 3);
        // a % 2 and a / 2 walk all six opening cells, and every one must be air.
        for (int a = 0; a < 6; a++) assertTrue(world.method_8320(new class_2338(x + a % 2, 65 + a / 2, Z)).method_26215());
    }

    @Test
    void ambientBoltsStrikeTheGroundAroundPlayersInTheRealm() {
        int x = X + 1000;
        ground(x, class_2246.field_28892.method_9564());
        player.method_14251(realm, x + 0.5, 65, Z + 0.5, 0, 0);
        // Sets the creative ability flag.
        player.method_31549().field_7480 = true; // creative: no random Great Storm (and its bolts) here
        List<class_1538> bolts = List.of();
        // Ticks up to 3000 times until a visual bolt appears in the box 61 blocks around the
        // player.
        for (int i = 0; i < 3000 && bolts.isEmpty(); i++) {
            server.tick();
            bolts = realm.method_8390(class_1538.class, new class_238(x - 61, 64, Z - 61, x + 62, 67, Z + 62), StormEffects::isVisualBolt);
        }
        // Horizontal distance from the player's position at the block centre.
        double distance = Math.hypot(bolts.get(0).method_23317() - x - 0.5, bolts.get(0).method_23321() - Z - 0.5);
        assertTrue(bolts.size() == 1 && distance >= 19 && distance <= 61, "" + distance); // on the ground, 20-60 away
        bolts.get(0).method_31472();
        ground(x, class_2246.field_10124.method_9564());
    }

    private void ground(int x, class_2680 state) {
        // Fills a 123 × 123 square from x − 61 to x + 61 at y 64: i % 123 gives the x step and i /
        // 123 the z step.
        for (int i = 0; i < 123 * 123; i++) realm.method_8652(new class_2338(x - 61 + i % 123, 64, Z - 61 + i / 123), state, 18);
    }
}
