/*
 * Tests the hammer's flight, storm call, smite and sneak-throw uses on the line x 8000.5. Each
 * test holds a fresh hammer at its own z, sets its mode component and calls use, then checks
 * velocity, fall distance, weather, lightning, mob health, durability damage and message keys.
 * Some checks run ticks so that charging, cooldown windows, grace periods and the thrown hammer's
 * flight can happen.
 */
package dev.syrotia.item;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.ability.HammerFlight;
import dev.syrotia.ability.HammerMode;
import dev.syrotia.ability.StormEffects;
import dev.syrotia.ability.UltManager;
import dev.syrotia.entity.ThrownHammerEntity;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1304;
import net.minecraft.class_1538;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class HammerTest extends HammerStaffBase {
    HammerTest() {
        super(8000.5);
    }

    private class_1799 hammer(double z, float pitch, HammerMode mode) {
        class_1799 hammer = hold(ModItems.THORS_HAMMER, z, pitch);
        hammer.method_57379(ModComponents.HAMMER_MODE, mode);
        return hammer;
    }

    @Test
    void flightLaunchesAfterAFullChargeAndKeepsFallImmunityUntilLanding() {
        // Damaged to DURABILITY − 2, the hammer has too little left for a flight, so use is
        // refused before any charging starts.
        hammer(0.5, -90, HammerMode.FLIGHT).method_7970(ThorsHammerItem.DURABILITY - 2, player, class_1304.field_6173);
        use();
        assertEquals("message.syrotia.too_damaged", lastMessage());
        assertFalse(player.method_6115());

        class_1799 hammer = hammer(0.5, -90, HammerMode.FLIGHT);
        use();
        // Five ticks fall short of CHARGE_TICKS, so the release gives no upward speed.
        ticks(5);
        player.releaseUse();
        assertEquals(0.0, player.method_18798().field_1351, "a short hold does not launch");
        use();
        ticks(ThorsHammerItem.CHARGE_TICKS);
        // A fall distance of 7 set before release shows that launching resets it to 0.
        player.field_6017 = 7.0F;
        player.releaseUse();
        // A full charge at pitch −90 sets vertical speed to 2.2 and costs FLIGHT_COST.
        assertEquals(2.2, player.method_18798().field_1351, 1e-9);
        assertEquals(0.0F, player.field_6017);
        assertEquals(ThorsHammerItem.FLIGHT_COST, hammer.method_7919());
        ticks(8);
        assertTrue(HammerFlight.isFlying(player) && UltManager.isFallImmune(player));
        // Touching ground ends flight on the next tick, but fall immunity lasts
        // LANDING_GRACE_TICKS longer.
        player.setOnGround(true);
        ticks(1);
        assertFalse(HammerFlight.isFlying(player));
        assertTrue(UltManager.isFallImmune(player), "the landing keeps a grace window");
        ticks(HammerFlight.LANDING_GRACE_TICKS);
        assertFalse(UltManager.isFallImmune(player));
    }

    @Test
    void stormCallStartsAThunderstormUnderOpenSkyOnly() {
        class_1799 hammer = hammer(300.5, 0, HammerMode.STORM_CALL);
        // Clears the weather first so the call starts from clear skies; it is cleared again at the
        // end for the other tests.
        world.method_27910(0, 0, false, false);
        // Stone at y 110 over the player's column blocks the sky.
        class_2338 roof = stone(110, 300.5);
        use();
        assertEquals("message.syrotia.storm_call_no_sky", lastMessage());
        world.method_8652(roof, class_2246.field_10124.method_9564(), 3);

        use();
        assertTrue(world.method_8546() && world.method_8401().method_203());
        assertEquals(ThorsHammerItem.STORM_CALL_COST, hammer.method_7919());
        // One visual bolt lands in the box about six blocks ahead of the player at z 300.5.
        assertEquals(1, world.method_8390(class_1538.class, new class_238(8000, 90, 306, 8001, 110, 307),
                StormEffects::isVisualBolt).size());
        // A second call while the storm runs is refused and costs nothing.
        use();
        assertEquals("message.syrotia.storm_call_already", lastMessage());
        assertEquals(ThorsHammerItem.STORM_CALL_COST, hammer.method_7919());
        world.method_27910(0, 0, false, false);
    }

    @Test
    void smiteStrikesTheEntityBeforeTheBlockAtMostFourTimesPerSecond() {
        class_1799 hammer = hammer(600.5, 0, HammerMode.SMITE);
        // The stone at z 620.5 is a wall behind the zombie at 610.5, and the first smite strikes
        // the zombie instead of the wall.
        stone(101, 620.5);
        class_1642 zombie = zombie(0, 610.5);
        use();
        assertEquals(20.0F - ThorsHammerItem.SMITE_DAMAGE, zombie.method_6032());
        zombie.method_31472();
        for (int i = 0; i < 4; i++) use(); // three on the wall, then the fifth in the window is refused
        // The zombie hit plus three wall hits make four paid smites inside the window.
        assertEquals(4 * ThorsHammerItem.SMITE_COST, hammer.method_7919());
        // After SMITE_WINDOW ticks the limit clears, so one more smite is paid for.
        ticks(ThorsHammerItem.SMITE_WINDOW);
        use();
        assertEquals(5 * ThorsHammerItem.SMITE_COST, hammer.method_7919());
        // Looking straight up gives no entity or block to strike.
        player.method_5808(8000.5, 100, 600.5, 0, -90);
        use();
        assertEquals("message.syrotia.smite_no_target", lastMessage());
    }

    @Test
    void thrownHammerHitsOnTheWayOutAndBackThenReturnsAtMostThreeInFlight() {
        hammer(900.5, 0, HammerMode.FLIGHT);
        // Sneaking turns use into a throw even though the mode is FLIGHT.
        player.setSneaking(true);
        class_1642 zombie = zombie(0, 906.5);
        use();
        assertTrue(player.method_6047().method_7960());
        ThrownHammerEntity thrown = world.method_18198(ModEntities.THROWN_HAMMER, e -> true).get(0);
        ticks(4);
        // After 4 ticks the zombie 6 blocks ahead has taken one DAMAGE hit.
        assertEquals(20.0F - ThrownHammerEntity.DAMAGE, zombie.method_6032());
        class_2487 nbt = new class_2487();
        thrown.method_5652(nbt);
        // The saved HitOut list, of list element type 11 (int arrays in the NBT format), holds
        // exactly the one struck target.
        assertEquals(1, nbt.method_10554("HitOut", 11).size());
        ticks(40);
        assertTrue(thrown.method_31481());
        assertTrue(zombie.method_29504(), "hit again on the way back");
        // The returned hammer is back in the main hand, damaged by THROW_COST.
        assertEquals(ThorsHammerItem.THROW_COST, player.method_6047().method_7919());

        // MAX_THROWN + 1 throws with fresh hammers: the first one earlier has already returned, so
        // MAX_THROWN fly and the last is refused, keeping 0 damage.
        for (int i = 0; i <= ThorsHammerItem.MAX_THROWN; i++) {
            hammer(900.5, 0, HammerMode.FLIGHT);
            use();
        }
        assertEquals("message.syrotia.throw_limit", lastMessage());
        assertEquals(0, player.method_6047().method_7919());
        assertEquals(ThorsHammerItem.MAX_THROWN, ThorsHammerItem.countThrown(world, player));
    }
}
