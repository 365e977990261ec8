/*
 * Checks that rings and the totem of life work while carried anywhere in the inventory and stop
 * once removed. A player at x 4000 gets the speed ring in slot 30, the night vision ring in the
 * first slot of field_7544, the totem in slot 20, and a strength potion that no ring grants. After
 * 10 ticks the effects and the raised maximum health are checked; later the effect is found
 * refreshed. After the items are removed the ring effects go, the potion stays, and health is
 * clamped to the restored maximum.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.registry.ModItems;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class RingTest {
    private final MinecraftServer server = TestServer.get();

    @Test
    void carriedRingsKeepTheirEffectsAndTheTotemOfLifeItsHealthUntilPutAway() {
        class_3222 p = server.join();
        p.method_5808(4000, 150, 0, 0, 0);
        class_1661 inv = p.method_31548();
        inv.field_7547.set(30, new class_1799(ModItems.RING_OF_SPEED));
        inv.field_7544.set(0, new class_1799(ModItems.RING_OF_NIGHT_VISION));
        inv.field_7547.set(20, new class_1799(ModItems.TOTEM_OF_LIFE));
        p.method_6092(new class_1293(class_1294.field_5910, 6000, 0)); // a strength potion, no ring
        ticks(10);
        // The speed ring's effect is expected at amplifier 1.
        assertEquals(1, p.method_6112(class_1294.field_5904).method_5578());
        assertTrue(p.method_6059(class_1294.field_5925));
        assertFalse(p.method_6059(class_1294.field_5913));
        // The totem raises maximum health from 20 to 38, and health is filled to 38 so the later
        // clamp shows.
        assertEquals(38.0f, p.method_6063());
        p.method_6033(38);

        ticks(120); // fell below the refresh mark: topped up again
        // After 120 ticks the remaining duration is still above REFRESH_BELOW − 10, so the effect
        // was topped up rather than left to run out.
        assertTrue(p.method_6112(class_1294.field_5904).method_5584() > RingOfPowerItem.REFRESH_BELOW - 10);

        inv.field_7547.set(30, class_1799.field_8037);
        inv.field_7544.set(0, class_1799.field_8037);
        inv.field_7547.set(20, class_1799.field_8037);
        ticks(10);
        assertNull(p.method_6112(class_1294.field_5904));
        assertNull(p.method_6112(class_1294.field_5925));
        assertTrue(p.method_6059(class_1294.field_5910), "foreign effect kept");
        assertEquals(20.0f, p.method_6063());
        // Health of 38 is cut to the new maximum of 20.
        assertEquals(20.0f, p.method_6032(), "clamped");
        server.leave(p);
    }
}
