/*
 * Tests StormShipEntity around x 23000 to 23030. One test uses the STORM_SHIP item and checks
 * where a ship appears, and that none appears with no room or no block in sight. The other seats
 * two riders and follows the ship's velocity under jump, sneak, the speed cap and a drift with no
 * pilot. join, block and the use helper record players and blocks so that cleanUp can dismount and
 * remove the players, return the blocks to field_10124 and remove every ship in range.
 */
package dev.syrotia.entity.ship;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.ability.UltManager;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShipTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final List<class_3222> players = new ArrayList<>();
    private final List<class_2338> blocks = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        // A box of 50 around 23000 covers every x these tests use, up to 23030.
        ships(23000).forEach(StormShipEntity::method_31472);
        players.forEach(p -> {
            p.method_5848();
            server.leave(p);
        });
        blocks.forEach(b -> world.method_8652(b, class_2246.field_10124.method_9564(), 3));
        server.tick();
    }

    private class_3222 join(double x, float pitch) {
        class_3222 p = server.join();
        p.method_5808(x, 64, 0.5, 0, pitch);
        players.add(p);
        return p;
    }

    private void block(int x, int y, int z) {
        blocks.add(new class_2338(x, y, z));
        world.method_8652(new class_2338(x, y, z), class_2246.field_28892.method_9564(), 3);
    }

    private List<StormShipEntity> ships(double x) {
        // The box runs from y 0 to 200 and 50 blocks either way on x and z around the given x.
        return world.method_8390(StormShipEntity.class, new class_238(x - 50, 0, -50, x + 50, 200, 50), s -> true);
    }

    private class_1799 use(class_3222 p) {
        // A stack of 2 makes the outcome readable: 1 left means a ship was placed, 2 means the use
        // was refused.
        class_1799 stack = new class_1799(ModItems.STORM_SHIP, 2);
        p.method_6122(class_1268.field_5808, stack);
        ModItems.STORM_SHIP.method_7836(world, p, class_1268.field_5808);
        return stack;
    }

    @Test
    void useSpawnsShipWhereTheLookMeetsABlockOnlyWithRoom() {
        // The block is at z 3, y 63, and the player looks down 30 degrees from z 0.5. The ship
        // sits on top of it at x 23000.5, y 64, with z inside that block, and one item is used.
        block(23000, 63, 3);
        class_1799 stack = use(join(23000.5, 30));
        StormShipEntity ship = ships(23000).get(0);
        class_243 at = ship.method_19538();
        // Compares x and y as one string, so a single assertion checks both.
        assertEquals(23000.5 + " 64.0", at.field_1352 + " " + at.field_1351);
        assertTrue(at.field_1350 > 3 && at.field_1350 < 4);
        assertEquals(1, stack.method_7947());
        assertTrue(ship.method_5740());

        block(23010, 65, 2); // looking straight at a wall: no room
        assertEquals(2, use(join(23010.5, 0)).method_7947());
        assertEquals(2, use(join(23020.5, -60)).method_7947()); // looking at the sky
        // Three uses produced a single ship.
        assertEquals(1, ships(23000).size());
    }

    @Test
    void pilotClimbsDivesSpeedIsCappedAndLeavingMidAirIsSafe() {
        StormShipEntity ship = new StormShipEntity(ModEntities.STORM_SHIP, world);
        ship.method_5808(23030.5, 100, 0.5, 0, 0);
        world.method_8649(ship);
        class_3222 pilot = join(23030.5, 0);
        class_3222 mate = join(23030.5, 0);
        pilot.startRiding(ship);
        // The first rider, the pilot, sits at x 0.
        assertEquals(0.0, ship.method_52533(pilot, ModEntities.STORM_SHIP.method_18386(), 1).field_1352);
        mate.startRiding(ship);
        class_243 seat = ship.method_52533(mate, ModEntities.STORM_SHIP.method_18386(), 1);
        assertEquals(0.35, seat.field_1352, 1e-9); // front right
        assertEquals(0.35, seat.field_1350, 1e-9);

        pilot.setJumping(true);
        server.tick();
        // One tick with jump held sets the vertical velocity to 0.3. After the next tick the ship
        // stands at 100.3, 0.3 above where it started.
        assertEquals(0.3, ship.method_18798().field_1351);
        server.tick();
        assertEquals(100.3, ship.method_23318(), 1e-9);
        pilot.setJumping(false);
        pilot.setSneaking(true);
        server.tick();
        // Sneaking reverses the velocity to -0.3.
        assertEquals(-0.3, ship.method_18798().field_1351);

        pilot.setSneaking(false);
        // A velocity of 2.0 on x is cut to 0.8 within a single tick.
        ship.method_18800(2.0, 0, 0);
        server.tick();
        assertEquals(0.8, ship.method_18798().field_1352, 1e-9);

        mate.method_5848();
        pilot.method_5848();
        // Leaving in the air grants the pilot fall immunity.
        assertTrue(UltManager.isFallImmune(pilot));
        server.tick();
        // With no pilot, x is multiplied by 0.9: 0.8 * 0.9 = 0.72.
        assertEquals(0.72, ship.method_18798().field_1352, 1e-9); // no pilot: drifts to a halt
    }
}
