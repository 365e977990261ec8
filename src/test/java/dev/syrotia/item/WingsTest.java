/*
 * Sends WingsBoostPayload as if from the client and checks what it does to the wings in the chest
 * slot. A boost is ignored unless the player is gliding. Each boost costs 2 durability, a second
 * boost within 5 ticks is ignored, and a boost that would leave the wings with nothing is refused.
 */
package dev.syrotia.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.network.WingsBoostPayload;
import dev.syrotia.registry.ModItems;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class WingsTest {
    private final MinecraftServer server = TestServer.get();

    @Test
    void boostWhileGlidingCostsDurabilityWithACooldown() {
        class_3222 p = server.join();
        p.method_5808(5000, 150, 0, 0, 0);
        class_1799 wings = new class_1799(ModItems.STORM_WINGS);
        p.method_5673(class_1304.field_6174, wings);
        ServerPlayNetworking.receive(p, WingsBoostPayload.INSTANCE);
        assertEquals(0, wings.method_7919(), "not gliding");

        p.setGliding(true);
        ServerPlayNetworking.receive(p, WingsBoostPayload.INSTANCE);
        assertEquals(2, wings.method_7919());
        // Four ticks pass, which is still inside the 5-tick wait. One more tick lets the next
        // boost through.
        for (int i = 0; i < 4; i++) server.tick();
        ServerPlayNetworking.receive(p, WingsBoostPayload.INSTANCE);
        assertEquals(2, wings.method_7919(), "within 5 ticks");
        server.tick();
        ServerPlayNetworking.receive(p, WingsBoostPayload.INSTANCE);
        assertEquals(4, wings.method_7919());

        // The wings already have 4 damage, so 4 + DURABILITY − 7 leaves 3. A boost takes 2,
        // leaving 1, and the next boost is refused.
        wings.method_7970(StormWingsItem.DURABILITY - 7, p, class_1304.field_6174); // 3 left
        // Waits 5 ticks so the wait between boosts doesn't block the call.
        for (int i = 0; i < 5; i++) server.tick();
        assertTrue(StormWingsItem.onBoost(p));
        for (int i = 0; i < 5; i++) server.tick();
        assertFalse(StormWingsItem.onBoost(p), "1 left: never worn to nothing");
        server.leave(p);
    }
}
