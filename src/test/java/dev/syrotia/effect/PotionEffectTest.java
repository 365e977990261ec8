/*
 * Checks the mod's potions and effects on the shared test server. The brewing recipes must make
 * the eight mod potions and refuse two other pairs. Storm Flight turns field_7478 on while active
 * and, once removed, turns it off and adds a landing effect. Stunned drops a storm zombie's
 * field_23719 value from 0.25 to 0 for its 40 ticks. Storm Resistance's explosion factor goes down
 * as the amplifier goes up.
 */
package dev.syrotia.effect;

import static dev.syrotia.TestServer.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.entity.StormZombieEntity;
import dev.syrotia.registry.ModEffects;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;
import dev.syrotia.registry.ModPotions;

import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class PotionEffectTest {
    private final MinecraftServer server = TestServer.get();

    @Test
    @SuppressWarnings("unchecked")
    void brewingMakesTheEightPotions() {
        // Each row holds a base potion, an ingredient and the expected result; null means the pair
        // must not brew.
        class_1845 brewing = server.brewingRecipes();
        Object[][] recipes = {
                {class_1847.field_8999, ModItems.STORM_SHARD, ModPotions.LIGHTNING_SPEED},
                {ModPotions.LIGHTNING_SPEED, class_1802.field_8725, ModPotions.LONG_LIGHTNING_SPEED},
                {ModPotions.LIGHTNING_SPEED, class_1802.field_8601, ModPotions.STRONG_LIGHTNING_SPEED},
                {ModPotions.LIGHTNING_SPEED, class_1802.field_8614, ModPotions.STORM_FLIGHT},
                {ModPotions.STORM_FLIGHT, class_1802.field_8725, ModPotions.LONG_STORM_FLIGHT},
                {class_1847.field_8999, class_1802.field_27051, ModPotions.STORM_RESISTANCE},
                {ModPotions.STORM_RESISTANCE, class_1802.field_8725, ModPotions.LONG_STORM_RESISTANCE},
                {ModPotions.STORM_RESISTANCE, class_1802.field_8601, ModPotions.STRONG_STORM_RESISTANCE},
                {ModPotions.STORM_FLIGHT, class_1802.field_8601, null}, // no strong flight
                {class_1847.field_8980, ModItems.STORM_SHARD, null}};
        for (Object[] r : recipes) {
            // Optional.ofNullable turns a null row into Optional.empty, so one assertion covers
            // both the brewing and the refused rows.
            assertEquals(Optional.ofNullable(r[2]), brewing.craft((class_6880<class_1842>) r[0], (class_1792) r[1]));
        }
    }

    @Test
    void stormFlightFliesWhileActiveAndLandsWithSlowFalling() {
        class_3222 p = server.join();
        // A 20-tick effect at amplifier 0; applying it sets field_7478 straight away.
        p.method_6092(new class_1293(ModEffects.STORM_FLIGHT, 20, 0));
        assertTrue(p.method_31549().field_7478);
        p.method_31549().field_7478 = false; // taken away: given back on the next effect tick
        server.tick();
        assertTrue(p.method_31549().field_7478);
        // After 20 ticks the effect has run out.
        ticks(20);
        assertFalse(p.method_6059(ModEffects.STORM_FLIGHT));
        StormFlightEffect.onRemoved(p); // what the effect-removal mixin calls
        server.tick();
        assertFalse(p.method_31549().field_7478);
        // The landing effect lasts exactly LANDING_SLOW_FALLING_TICKS, read one tick after
        // removal.
        assertEquals(StormFlightEffect.LANDING_SLOW_FALLING_TICKS, p.method_6112(class_1294.field_5906).method_5584());

        // A reapplied effect keeps flight; flight left without the effect ends when the player joins.
        p.method_6092(new class_1293(ModEffects.STORM_FLIGHT, 100, 0));
        // onRemoved while a 100-tick effect is still present leaves flight on.
        StormFlightEffect.onRemoved(p);
        server.tick();
        assertTrue(p.method_31549().field_7478);
        // Removed without calling onRemoved, so flight stays on until the join listener turns it
        // off.
        p.method_6016(ModEffects.STORM_FLIGHT);
        // Fires the JOIN event directly, with a new connection handler for p and an empty packet
        // sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(p), new PacketSender() {}, server);
        assertFalse(p.method_31549().field_7478);
        server.leave(p);
    }

    @Test
    void stunStopsMovementAndStormResistanceSoftensExplosions() {
        StormZombieEntity zombie = ModEntities.STORM_ZOMBIE.method_5883(server.method_30002());
        zombie.method_5808(148_010.5, 65, 14_000.5, 0, 0);
        server.method_30002().method_8649(zombie);
        // The storm zombie's base field_23719 value is 0.25.
        assertEquals(0.25, zombie.method_45325(class_5134.field_23719));
        zombie.method_37222(new class_1293(ModEffects.STUNNED, 40, 0), null); // as EarthquakeTask applies it
        // Stunned at amplifier 0 brings it to 0.
        assertEquals(0.0, zombie.method_45325(class_5134.field_23719));
        ticks(40);
        // After 40 ticks the effect is gone and the base 0.25 is back.
        assertEquals(0.25, zombie.method_45325(class_5134.field_23719));
        zombie.method_31472();
        // The factor the damage mixin applies to explosion damage, by amplifier.
        assertTrue(StormResistanceEffect.explosionMultiplier(0) == 0.5f && StormResistanceEffect.explosionMultiplier(3) == 0.25f);
    }
}
