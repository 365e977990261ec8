/*
 * Sends the ult-mode switch payload through Fabric's server networking as a key press would, and
 * checks what happens to the held item. The mace, hammer and staff step their modes forward or
 * back with a message each, and other items get a refusal. Only four presses a tick take effect. A
 * held Zeus Gauntlet takes the press to raise its dome and leaves an off-hand mace unchanged. Each
 * test has its own player, who leaves after enough ticks for a dome to end.
 */
package dev.syrotia.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.syrotia.TestServer;
import dev.syrotia.item.ZeusGauntletItem;
import dev.syrotia.network.SwitchUltModePayload;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModItems;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2588;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The switch key's payload reaches ModNetworking's receiver, which hands it to UltModeSwitcher. */
class UltModeSwitchTest {
    private final MinecraftServer server = TestServer.get();
    private final class_3222 player = server.join();

    {
        // JUnit makes a new instance for each test, so each test gets its own joined player at
        // this spot.
        player.method_5808(70700.5, 64, 0.5, 0, 0);
    }

    @AfterEach
    void leave() {
        // One hundred ticks let a dome raised in the gauntlet test end before its owner leaves.
        for (int i = 0; i < 100; i++) server.tick(); // a dome runs out
        server.leave(player);
    }

    private class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        server.tick(); // a new tick: the press limit starts over
        return stack;
    }

    private String press(boolean reverse) {
        // receive returning true shows the payload was handled, and the newest message key is
        // returned so each press's reply can be checked.
        assertTrue(ServerPlayNetworking.receive(player, new SwitchUltModePayload(reverse)));
        return ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11022();
    }

    @Test
    void pressesCycleTheHeldWeaponForwardAndBack() {
        class_1799 mace = hold(ModItems.THUNDER_MACE);
        // One step forward from the default gives THUNDER_STRIKE. Two steps back then land on
        // EARTHQUAKE, one step before the default in the cycle.
        assertEquals("message.syrotia.mode_switched", press(false));
        assertEquals(UltMode.THUNDER_STRIKE, ModComponents.getUltMode(mace));
        press(true);
        press(true);
        assertEquals(UltMode.EARTHQUAKE, ModComponents.getUltMode(mace));
        class_1799 hammer = hold(ModItems.THORS_HAMMER);
        // A new hammer stepped back gives SMITE, and the reply key names the hammer rather than
        // the mace.
        assertEquals("message.syrotia.hammer_mode_switched", press(true));
        assertEquals(HammerMode.SMITE, ModComponents.getHammerMode(hammer));
        class_1799 staff = hold(ModItems.MAGIC_STAFF);
        assertEquals("message.syrotia.staff_spell_switched", press(false));
        assertEquals(StaffSpell.HEAL, ModComponents.getStaffSpell(staff));
        hold(ModItems.THUNDER_CORE);
        // An item with nothing to switch gets the switch_no_mace refusal.
        assertEquals("message.syrotia.switch_no_mace", press(false));
    }

    @Test
    void atMostFourPressesATickCount() {
        class_1799 mace = hold(ModItems.THUNDER_MACE);
        int before = player.messages().size();
        // Six presses in one tick produce only four messages. Four forward steps from the default
        // come back round to GRAVITATIONAL_COLLAPSE.
        for (int i = 0; i < 6; i++) press(false);
        assertEquals(4, player.messages().size() - before);
        assertEquals(UltMode.GRAVITATIONAL_COLLAPSE, ModComponents.getUltMode(mace)); // four steps go round
    }

    @Test
    void aHeldGauntletTakesTheKeyForItsDome() {
        class_1799 gauntlet = hold(ModItems.ZEUS_GAUNTLET);
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.THUNDER_MACE));
        // Both presses fall in one tick; damage shows one DOME_COST, and the off-hand mace keeps
        // its default mode.
        ServerPlayNetworking.receive(player, new SwitchUltModePayload(false));
        ServerPlayNetworking.receive(player, new SwitchUltModePayload(false));
        assertTrue(ZeusManager.hasDome(player));
        assertEquals(ZeusGauntletItem.DOME_COST, gauntlet.method_7919()); // one dome a tick
        assertEquals(UltMode.GRAVITATIONAL_COLLAPSE, ModComponents.getUltMode(player.method_6079()));
    }
}
