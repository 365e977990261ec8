/*
 * Tests StormSteedEntity hatched from its egg under a joined player at y 80. One test feeds it
 * apples to bond it, rides it unsaddled and saddled, and traces the flight velocity tick by tick
 * against ModConfig's steedFlightSpeed; the other checks fall immunity on dismount and that the
 * steed takes no fall damage. The use helper puts a stack in the player's field_5808 hand and
 * calls the steed's method_5992 with it, so each call acts on that same stack.
 */
package dev.syrotia.entity.mount;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;
import dev.syrotia.ability.UltManager;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SteedTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3218 world = server.method_30002();
    private class_3222 player;
    private StormSteedEntity steed;

    @BeforeEach
    void spawn() {
        player = server.join();
        player.method_5808(22000.5, 80, 0.5, 0, 0);
        steed = TestServer.hatch(player, ModItems.STORM_STEED_SPAWN_EGG, ModEntities.STORM_STEED, 22000.5, 80, 0.5);
    }

    @AfterEach
    void cleanUp() {
        // ModConfig is shared by all tests, and the flight test sets this value to 2.0, so it is
        // restored here.
        ModConfig.get().steedFlightSpeed = 1.0;
        // Dismounts before the steed is removed.
        player.method_5848();
        steed.method_31472();
        server.leave(player);
        server.tick();
    }

    private class_1269 use(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return steed.method_5992(player, class_1268.field_5808);
    }

    private void assertVelocity(double x, double y, double z) {
        class_243 v = steed.method_18798();
        assertEquals(x, v.field_1352, 1e-9);
        assertEquals(y, v.field_1351, 1e-9);
        assertEquals(z, v.field_1350, 1e-9);
    }

    @Test
    void appleBondsThenSaddledRiderFliesAtConfiguredSpeed() {
        class_1799 apples = new class_1799(ModItems.STORM_APPLE, 2);
        // The first apple bonds the steed and uses up one apple. A second use returns field_5811
        // and leaves the stack at 1.
        assertEquals(class_1269.field_21466, use(apples));
        assertTrue(steed.method_6727());
        assertEquals(1, apples.method_7947());
        assertEquals(class_1269.field_5811, use(apples)); // a bonded steed takes no more
        assertEquals(1, apples.method_7947());

        // Unsaddled, the rider gets no flight: jumping does not lift it.
        player.startRiding(steed);
        player.setJumping(true);
        server.tick();
        assertFalse(steed.method_5740());
        assertEquals(80.0, steed.method_23318());

        steed.setSaddled(true);
        ModConfig.get().steedFlightSpeed = 2.0;
        player.setMovementInput(0, 1);
        server.tick();
        // climb is 0.45 * sqrt(2.0), about 0.636. A tick with jump held and forward input gives a
        // vertical velocity of 0.3 * climb (about 0.191) and a z velocity of 0.3 * 0.85 * 2.0 =
        // 0.51 at speed 2.0. The position moves by that same velocity in the same tick, to y of
        // about 80.191 and z 1.01.
        double climb = 0.45 * Math.sqrt(2.0);
        assertVelocity(0, 0.3 * climb, 0.3 * 0.85 * 2.0);
        assertEquals(80.0 + 0.3 * climb, steed.method_23318(), 1e-9);
        assertEquals(0.5 + 0.51, steed.method_23321(), 1e-9);
        assertTrue(steed.method_5740());

        player.setJumping(false);
        player.setSneaking(true);
        player.setMovementInput(0, 0);
        server.tick();
        // With no input and sneak held, the old velocity is kept at 0.7 and sneaking takes 0.3 *
        // climb: y is about 0.134 - 0.191 = -0.057, and z is 0.7 * 0.51 = 0.357.
        assertVelocity(0, 0.7 * 0.3 * climb - 0.3 * climb, 0.7 * 0.51);
    }

    @Test
    void leavingInTheAirGrantsFallImmunityAndSteedTakesNoFallDamage() {
        use(new class_1799(ModItems.STORM_APPLE));
        steed.setSaddled(true);
        player.startRiding(steed);
        // A dismount while on the ground grants no fall immunity and leaves no passengers.
        steed.setOnGround(true);
        player.method_5848();
        assertFalse(UltManager.isFallImmune(player));
        assertTrue(steed.method_5685().isEmpty());

        player.startRiding(steed);
        // The same dismount while off the ground does grant it.
        steed.setOnGround(false);
        player.method_5848();
        assertTrue(UltManager.isFallImmune(player));

        // A 40-block fall is refused, and the steed keeps the 30 it was hatched with.
        assertFalse(steed.method_5747(40.0f, 1.0f, world.method_48963().method_48827()));
        assertEquals(30.0f, steed.method_6032());
    }
}
