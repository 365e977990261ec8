/*
 * Checks two server-side protections against falling. A player holding certain weapons who drops
 * far enough below the world is moved to the respawn point with motion stopped. A Thor's Hammer
 * flight keeps fall immunity refreshed until landing and for ten ticks after. Each test joins its
 * players far from other tests, optionally with an item in hand, and all of them leave afterwards.
 */
package dev.syrotia.ability;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.item.ThorsHammerItem;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2588;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Void rescue (FallSafety) and the fall immunity that the damage mixin reads from UltManager. */
class UltFallSafetyTest {
    private final MinecraftServer server = TestServer.get();
    private final List<class_3222> players = new ArrayList<>();

    private class_3222 join(double x, double y, class_1792 held) {
        class_3222 p = server.join();
        p.method_5808(x, y, 0.5, 0, 0);
        // A null item leaves the hand empty, which is the unprotected case.
        if (held != null) p.method_6122(class_1268.field_5808, new class_1799(held));
        players.add(p);
        return p;
    }

    @AfterEach
    void leave() {
        players.forEach(server::leave);
    }

    @Test
    void aProtectedPlayerFallenBelowTheWorldIsSentToTheRespawnPoint() {
        class_3222 rescued = join(70800.5, -80, ModItems.THUNDER_MACE);
        // The respawn point is set at y 70, so the rescue can be seen as a jump from -80 to 70.
        rescued.setSpawnPoint(new class_243(70800.5, 70, 0.5));
        rescued.method_18800(0, -1.5, 0);
        class_3222 unprotected = join(70810.5, -80, null);
        // At -73, nine blocks under the bottom, the player is not rescued even with a hammer,
        // while at -80 the player is.
        class_3222 aboveTheMargin = join(70820.5, -73, ModItems.THORS_HAMMER); // the bottom is -64
        ticks(1);
        assertEquals(70, rescued.method_23318());
        // Speed is zero after the move, so the downward 1.5 set earlier does not carry on.
        assertEquals(0, rescued.method_18798().method_1033());
        assertEquals("message.syrotia.void_rescue", ((class_2588) rescued.messages().get(0).method_10851()).method_11022());
        assertEquals(-80, unprotected.method_23318());
        assertEquals(-73, aboveTheMargin.method_23318());
    }

    @Test
    void hammerFlightRefreshesFallImmunityUntilTheLandingAndTenTicksAfter() {
        class_3222 p = join(70850.5, 64, ModItems.THORS_HAMMER);
        p.method_6019(class_1268.field_5808);
        // The remaining-use count passed is 72,000 less CHARGE_TICKS, which the hammer reads as a
        // full charge.
        ModItems.THORS_HAMMER.method_7840(p.method_6047(), p.method_37908(), p,
                72_000 - ThorsHammerItem.CHARGE_TICKS); // released after a full charge
        assertTrue(HammerFlight.isFlying(p) && UltManager.isFallImmune(p));
        // Thirty ticks outlast the ten-tick grant, so immunity here means the flight refreshes it
        // each tick.
        ticks(30); // past the 10-tick grant: refreshed each tick
        assertTrue(UltManager.isFallImmune(p));
        p.setOnGround(true);
        // The landing is seen on the next tick, which ends the flight.
        ticks(1);
        assertFalse(HammerFlight.isFlying(p));
        // Immunity holds through nine more ticks and is gone on the one after, ten ticks from the
        // end of the flight.
        ticks(9);
        assertTrue(UltManager.isFallImmune(p));
        ticks(1);
        assertFalse(UltManager.isFallImmune(p));
    }
}
