package dev.syrotia.ability;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.item.TempestBladeItem;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class TempestTest {
    private static final double X = -9000;
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private final List<class_1297> made = new ArrayList<>();
    private class_3222 player;
    private class_1799 blade;

    @BeforeEach
    void join() {
        player = server.join();
        player.method_5808(X, 64, 0, 0, 0); // looks toward +z
        blade = new class_1799(ModItems.TEMPEST_BLADE);
        player.method_6122(class_1268.field_5808, blade);
    }

    @AfterEach
    void leave() {
        TempestManager.clear();
        made.forEach(class_1297::method_31472);
        server.leave(player);
    }

    private StormZombieEntity zombie(double dx, double z) {
        StormZombieEntity e = ModEntities.STORM_ZOMBIE.method_5883(world);
        e.method_5808(X + dx, 64, z, 0, 0);
        world.method_8649(e);
        made.add(e);
        return e;
    }

    private void use() {
        blade.method_7909().method_7836(world, player, class_1268.field_5808);
    }

    private String message() {
        return ((class_2588) player.messages().get(0).method_10851()).method_11022();
    }

    @Test
    void dashCarriesThePlayerAlongTheLookAndHitsTargetsOnThePathOnce() {
        StormZombieEntity onPath = zombie(0, 6);
        StormZombieEntity aside = zombie(6, 6);
        use();
        assertTrue(UltManager.isFallImmune(player));
        use(); // refused while the first dash runs, for free
        assertEquals(TempestBladeItem.DASH_COST, blade.method_7919());
        assertEquals("message.syrotia.dash_limit", message());
        ticks(8);
        assertFalse(TempestManager.isDashing(player));
        assertTrue(player.method_23321() >= TempestManager.DASH_DISTANCE, "moved " + player.method_23321());
        assertEquals(20 - TempestManager.DASH_DAMAGE, onPath.method_6032());
        assertEquals(20, aside.method_6032());
    }

    @Test
    void bladesOrbitHittingWhatTheyTouchThenFlyOffWithinThePerPlayerAndTotalCaps() {
        StormZombieEntity near = zombie(2.2, 0);
        player.setSneaking(true);
        use();
        assertEquals(6, world.method_8390(class_8113.class_8122.class, player.method_5829().method_1014(4),
                FxDisplays::isTracked).size());
        server.tick();
        assertEquals(20 - TempestManager.BLADE_DAMAGE, near.method_6032());
        near.method_31472();
        use();
        use(); // a third set is refused
        assertEquals(2, TempestManager.bladeSets(player));
        assertEquals(2 * TempestBladeItem.BLADES_COST, blade.method_7919());
        List<class_3222> others = new ArrayList<>();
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
        StormZombieEntity out = zombie(8 * Math.cos(a), 8 * Math.sin(a));
        ticks(TempestManager.BLADES_ORBIT_TICKS + TempestManager.BLADES_FLY_TICKS);
        assertEquals(20 - 2 * TempestManager.BLADE_DAMAGE, out.method_6032());
        assertEquals(0, TempestManager.activeBladeSets());
    }

    @Test
    void aKillingHitBurstsOnOthersNearbyAndAWornBladeRefusesTheBlades() {
        StormZombieEntity victim = zombie(0, 3);
        StormZombieEntity close = zombie(2, 3);
        StormZombieEntity far = zombie(5, 3);
        victim.method_5643(world.method_48963().method_48812(player), 30);
        blade.method_7909().method_7873(blade, victim, player);
        assertEquals(20 - TempestBladeItem.KILL_BURST_DAMAGE, close.method_6032());
        assertEquals(20, far.method_6032());

        blade.method_7970(TempestBladeItem.DURABILITY - 5, player, class_1304.field_6173);
        player.setSneaking(true);
        use();
        assertEquals(0, TempestManager.bladeSets(player));
        assertEquals("message.syrotia.too_damaged", message());
    }
}
