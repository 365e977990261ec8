/*
 * Exercises the Tempest Blade on the shared server through the TempestZeusBase set-up. It covers
 * the dash, the orbiting blade sets with their per-player and server-wide caps, the burst from a
 * killing hit, and the refusal when the blade is worn. TempestManager::clear is handed to the
 * base, so its dash and blade state is cleared after each test.
 */
package dev.syrotia.ability;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.item.TempestBladeItem;
import dev.syrotia.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class TempestTest extends TempestZeusBase {
    private static final double X = -9000;

    TempestTest() {
        super(X, ModItems.TEMPEST_BLADE, TempestManager::clear);
    }

    private String message() {
        // Returns the translation key of the player's first message, so a refusal can be matched
        // by key rather than by text.
        return ((class_2588) player.messages().get(0).method_10851()).method_11022();
    }

    @Test
    void dashCarriesThePlayerAlongTheLookAndHitsTargetsOnThePathOnce() {
        StormZombieEntity onPath = zombie(0, 6);
        StormZombieEntity aside = zombie(6, 6);
        use();
        // Fall immunity is granted from the moment the dash starts, not only once it ends.
        assertTrue(UltManager.isFallImmune(player));
        use(); // refused while the first dash runs, for free
        // Only one DASH_COST was taken, so the refused second use cost no durability.
        assertEquals(TempestBladeItem.DASH_COST, held.method_7919());
        assertEquals("message.syrotia.dash_limit", message());
        ticks(8);
        assertFalse(TempestManager.isDashing(player));
        // The player faces +z, so the z coordinate alone measures how far the dash went.
        assertTrue(player.method_23321() >= TempestManager.DASH_DISTANCE, "moved " + player.method_23321());
        // The zombie straight ahead takes DASH_DAMAGE exactly once over eight ticks; the one six
        // blocks to the side is never touched.
        assertEquals(20 - TempestManager.DASH_DAMAGE, onPath.method_6032());
        assertEquals(20, aside.method_6032());

        double z = player.method_23321(); // a steep look down still dashes mostly forward
        player.method_5808(X, 64, z, 0, 80);
        use();
        ticks(8);
        // At pitch 80 the forward gain must exceed twice the drop below y 64, so the dash stays
        // mostly horizontal.
        assertTrue(player.method_23321() - z > 2 * (64 - player.method_23318()), "y " + player.method_23318());
    }

    @Test
    void bladesOrbitHittingWhatTheyTouchThenFlyOffWithinThePerPlayerAndTotalCaps() {
        StormZombieEntity near = zombie(2.2, 0);
        player.setSneaking(true);
        use();
        // Six tracked display entities within 4 blocks of the player are the first set's blades.
        assertEquals(6, world.method_8390(class_8113.class_8122.class, player.method_5829().method_1014(4),
                FxDisplays::isTracked).size());
        // A single tick of orbit is enough for a blade to reach the zombie 2.2 blocks away.
        server.tick();
        assertEquals(20 - TempestManager.BLADE_DAMAGE, near.method_6032());
        near.method_31472();
        use();
        use(); // a third set is refused
        // The per-player cap is two sets. Damage shows two BLADES_COST and no third charge, so the
        // refused use was free.
        assertEquals(2, TempestManager.bladeSets(player));
        assertEquals(2 * TempestBladeItem.BLADES_COST, held.method_7919());
        List<class_3222> others = new ArrayList<>();
        // Other players each start one set until the server-wide cap is reached; one more is then
        // refused.
        while (TempestManager.activeBladeSets() < TempestManager.MAX_BLADE_SETS_TOTAL) {
            others.add(server.join());
            TempestManager.startBlades(world, others.get(others.size() - 1));
        }
        others.add(server.join());
        assertFalse(TempestManager.startBlades(world, others.get(others.size() - 1)));
        others.forEach(server::leave);

        // blade 0 of each of the player's sets leaves its orbit at angle 120 * 0.28 and flies out
        // through this one: hit once by each
        double a = TempestManager.BLADES_ORBIT_TICKS * 0.28;
        // a is in radians; placing the zombie 8 blocks out at that angle puts it on blade 0's
        // outward path for both of the player's sets, so it takes BLADE_DAMAGE twice.
        StormZombieEntity out = zombie(8 * Math.cos(a), 8 * Math.sin(a));
        ticks(TempestManager.BLADES_ORBIT_TICKS + TempestManager.BLADES_FLY_TICKS);
        assertEquals(20 - 2 * TempestManager.BLADE_DAMAGE, out.method_6032());
        // After the orbit and flight ticks have run out, no blade set remains anywhere on the
        // server.
        assertEquals(0, TempestManager.activeBladeSets());
    }

    @Test
    void aKillingHitBurstsOnOthersNearbyAndAWornBladeRefusesTheBlades() {
        StormZombieEntity victim = zombie(0, 3);
        StormZombieEntity close = zombie(2, 3);
        StormZombieEntity far = zombie(5, 3);
        // 30 damage exceeds the zombie's 20 health, so this hit kills, and the item's hit hook is
        // then called by hand. The zombie 2 blocks from the victim takes KILL_BURST_DAMAGE; the
        // one 5 away is out of reach.
        victim.method_5643(world.method_48963().method_48812(player), 30);
        held.method_7909().method_7873(held, victim, player);
        assertEquals(20 - TempestBladeItem.KILL_BURST_DAMAGE, close.method_6032());
        assertEquals(20, far.method_6032());

        // With only five uses left, the sneak-use is refused before any blade set starts.
        held.method_7970(TempestBladeItem.DURABILITY - 5, player, class_1304.field_6173);
        player.setSneaking(true);
        use();
        assertEquals(0, TempestManager.bladeSets(player));
        assertEquals("message.syrotia.too_damaged", message());
    }
}
