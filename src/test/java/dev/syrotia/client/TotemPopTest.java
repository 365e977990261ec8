/*
 * Checks what a Storm Totem pop shows on the client. StormTotemItem.tryUse pops the totem on the
 * server, and the client then adds an emitter and a sound for whichever entity the pop names. The
 * floating totem item is shown only for the local player and only while totemAnimationEnabled is
 * on. The client's emitter and sound lists are read from their ends to see what the last pop
 * produced. A TotemPopPayload received directly stands for a pop of another entity.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;
import dev.syrotia.item.StormTotemItem;
import dev.syrotia.network.TotemPopPayload;
import dev.syrotia.registry.*;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TotemPopTest {
    @Test
    void popFloatsTheTotemOnlyForTheLocalPlayer() {
        class_310 mc = TestServer.client();
        class_3222 server = TestServer.clientPlayer();
        List<class_1297> emitters = mc.field_1713.emitters();
        List<class_3414> sounds = mc.field_1687.sounds();
        server.method_5808(94000, 100, 0, 0, 0);
        // A stack of 2, so one totem is left after the pop.
        server.method_6122(class_1268.field_5808, new class_1799(ModItems.STORM_TOTEM, 2));
        // The totem mixin's call on a fatal hit: the server pops it and tells the clients.
        assertTrue(StormTotemItem.tryUse(server, ModDamageTypes.source(server.method_37908(), ModDamageTypes.STORM_BURST, null)));
        class_1799 shown = mc.field_1773.floatingItem();
        // The floating item is a one-count copy of the popped totem.
        assertTrue(shown.method_31574(ModItems.STORM_TOTEM) && shown.method_7947() == 1);
        assertSame(mc.field_1724, emitters.get(emitters.size() - 1));
        assertSame(class_3417.field_14931, sounds.get(sounds.size() - 1));

        class_1297 other = ModEntities.STORM_ZOMBIE.method_5883(mc.field_1687);
        mc.field_1687.method_8649(other);
        // Sound count before the other entity's pop, so exactly one new sound can be checked.
        int played = sounds.size();
        ClientPlayNetworking.receive(new TotemPopPayload(other.method_5628(), new class_1799(ModItems.THUNDER_TOTEM)));
        assertSame(other, emitters.get(emitters.size() - 1));
        assertEquals(played + 1, sounds.size());
        ModConfig.get().totemAnimationEnabled = false;
        ClientPlayNetworking.receive(new TotemPopPayload(mc.field_1724.method_5628(), new class_1799(ModItems.THUNDER_TOTEM)));
        ModConfig.get().totemAnimationEnabled = true;
        // Neither the other entity's pop nor the local pop with the animation off replaced the
        // floating item.
        assertSame(shown, mc.field_1773.floatingItem(), "not for others, not when turned off");
        // Empties the main hand, which still held the second totem.
        server.method_6122(class_1268.field_5808, class_1799.field_8037);
        server.method_6033(20);
    }
}
