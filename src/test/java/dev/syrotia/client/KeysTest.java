/*
 * Checks that the mod's key bindings reach the server player. tick holds a binding for one client
 * tick through Launcher.tickClient, and sent counts the payloads ClientPlayNetworking has sent so
 * far. The test cycles the mace's ult mode forward, and backward while sneaking. It opens the
 * backpack only when no screen is open, and boosts Storm Wings on a fresh jump press while
 * gliding, limited by a cooldown. Each item goes on both the client and the server player, because
 * the assertions read the server's stacks.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.TestServer;
import dev.syrotia.ability.UltMode;
import dev.syrotia.item.BackpackScreenHandler;
import dev.syrotia.registry.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class KeysTest {
    private final class_310 mc = TestServer.client();

    /** Holds the key (or lets it go) for one client tick. */
    private void tick(class_304 key, boolean down) {
        key.setPressed(down);
        Launcher.tickClient(mc);
        // Released after the tick so the binding is not left held for later ticks or tests.
        key.setPressed(false);
    }

    private static long sent() {
        return ClientPlayNetworking.sent().size();
    }

    @Test
    void keysReachTheServerPlayer() {
        class_746 me = mc.field_1724;
        class_3222 server = TestServer.clientPlayer();
        class_1799 mace = new class_1799(ModItems.THUNDER_MACE);
        me.method_6122(class_1268.field_5808, mace.method_7972());
        server.method_6122(class_1268.field_5808, mace);
        tick(SyroTiaClient.SWITCH_ULT, true);
        // One forward press moves the server's mace to THUNDER_STRIKE; two sneaking presses then
        // step back to EARTHQUAKE.
        assertEquals(UltMode.THUNDER_STRIKE, ModComponents.getUltMode(mace));
        me.setSneaking(true); // backwards
        tick(SyroTiaClient.SWITCH_ULT, true);
        tick(SyroTiaClient.SWITCH_ULT, true);
        me.setSneaking(false);
        assertEquals(UltMode.EARTHQUAKE, ModComponents.getUltMode(mace));

        // The backpack sits in main inventory slot 5, and the opened handler must report that same
        // slot.
        server.method_31548().field_7547.set(5, new class_1799(ModItems.STORM_BACKPACK));
        mc.field_1755 = new SyroTiaConfigScreen(null);
        tick(SyroTiaClient.OPEN_BACKPACK, true);
        // With any client screen open, the key opens no menu on the server.
        assertNull(server.openMenu(), "a screen is open");
        mc.field_1755 = null;
        tick(SyroTiaClient.OPEN_BACKPACK, true);
        assertEquals(5, ((BackpackScreenHandler) server.openMenu()).getBackpackSlot());
        server.closeMenu();

        // Storm Wings: a new jump press while gliding adds 0.5 along the look (0, 0, 1).
        class_1799 wings = new class_1799(ModItems.STORM_WINGS);
        me.method_5673(class_1304.field_6174, wings.method_7972());
        server.method_5673(class_1304.field_6174, wings);
        me.setGliding(true);
        server.setGliding(true);
        // The player moves 0.5 along +z before the boost, so afterwards z velocity is 0.5 + 0.5 =
        // 1.0.
        me.method_18799(new class_243(0, 0, 0.5));
        class_304 jump = mc.field_1690.field_1903;
        tick(jump, true); // not gliding the tick before
        tick(jump, false);
        // The count is taken here so only boost payloads are measured from now on.
        long before = sent();
        tick(jump, true);
        assertEquals(1.0, me.method_18798().field_1350, 1e-9);
        // The one boost cost the server's wings 2 damage.
        assertEquals(2, wings.method_7919()); // WingsBoostPayload reached the server
        tick(jump, false);
        tick(jump, true); // within the 5-tick cooldown
        // Only the first boost was sent; the press inside the cooldown sent nothing.
        assertEquals(before + 1, sent());
        tick(jump, false);
        tick(jump, false);
        // Five server ticks let the 5-tick cooldown run out before the next press.
        TestServer.ticks(5);
        tick(jump, true); // the cooldown has passed
        assertEquals(before + 2, sent());
        // The second boost adds 2 more damage, for 4 in total.
        assertEquals(4, wings.method_7919());

        me.setGliding(false);
        server.setGliding(false);
        server.method_31548().field_7547.set(5, class_1799.field_8037);
        // Clears the equipment slots on both players so later tests get a bare player.
        for (class_1304 slot : new class_1304[] {class_1304.field_6174, class_1304.field_6173}) {
            me.method_5673(slot, class_1799.field_8037);
            server.method_5673(slot, class_1799.field_8037);
        }
    }
}
