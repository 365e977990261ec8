/*
 * Checks the HUD label that names the held weapon's selected mode. drawHud fires every
 * HudRenderCallback on a fresh 854x480 context and returns the recorded texts, and key reads the
 * translation key from one of them. The test follows the label's text and x as the main hand and
 * offhand change. It also confirms nothing is drawn when showUltHud is off, when field_1842 is
 * set, or when the offhand holds a gauntlet.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;
import dev.syrotia.ability.StaffSpell;
import dev.syrotia.ability.UltMode;
import dev.syrotia.registry.*;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class HudTest {
    /** What the HUD draws on a 854x480 screen after a frame. */
    private static java.util.List<class_332.Text> drawHud() {
        class_332 ctx = new class_332(854, 480);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0.0f);
        return ctx.texts();
    }

    private static String key(class_332.Text text) {
        // Assumes the label is translatable text; any other content type throws
        // ClassCastException.
        return ((class_2588) text.text().method_10851()).method_11022();
    }

    @Test
    void hudNamesTheHeldModeLeftOfTheHotbarUnlessOffOrHidden() {
        class_310 mc = TestServer.client();
        class_746 me = mc.field_1724;
        class_1799 mace = new class_1799(ModItems.THUNDER_MACE);
        mace.method_57379(ModComponents.ULT_MODE, UltMode.EARTHQUAKE);
        me.method_6122(class_1268.field_5808, mace);
        class_332.Text label = drawHud().get(0);
        assertEquals(UltMode.EARTHQUAKE.translationKey(), key(label));
        // Screen centre 427 (854 / 2), minus 91 for half the hotbar, minus a 6-pixel gap, minus a
        // text width of 0, gives x = 330.
        assertEquals(427 - 91 - 6, label.x()); // the stand-in's text is 0 wide

        me.method_6122(class_1268.field_5808, class_1799.field_8037);
        // With the main hand empty, the label comes from the offhand staff, which has no spell set
        // and shows FIREBALL.
        me.method_6122(class_1268.field_5810, new class_1799(ModItems.MAGIC_STAFF));
        label = drawHud().get(0);
        assertEquals(StaffSpell.FIREBALL.translationKey(), key(label));
        // An offhand item moves the label 29 more pixels left, to 301.
        assertEquals(427 - 91 - 6 - 29, label.x(), "past the offhand slot");

        ModConfig.get().showUltHud = false;
        assertTrue(drawHud().isEmpty());
        ModConfig.get().showUltHud = true;
        mc.field_1690.field_1842 = true;
        assertTrue(drawHud().isEmpty(), "HUD hidden");
        mc.field_1690.field_1842 = false;
        me.method_6122(class_1268.field_5810, new class_1799(ModItems.ZEUS_GAUNTLET));
        assertTrue(drawHud().isEmpty(), "no label for a gauntlet");
        // Empties the offhand so the shared client player leaves this test with both hands empty.
        me.method_6122(class_1268.field_5810, class_1799.field_8037);
    }
}
