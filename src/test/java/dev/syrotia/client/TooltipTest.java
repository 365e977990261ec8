/*
 * Checks item tooltips. tooltip rebuilds the order in which a stack's lines are put together: a
 * literal name line, the item's own lines, then the ItemTooltipCallback listeners. When
 * ShortTooltips.collapse picks the stack, the item writes into a scratch list and
 * ShortTooltips.appendShort copies a short form into the real one. keys maps each line to its
 * translation key, or "-" for literal text such as the name.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.item.ForgeUpgrades;
import dev.syrotia.item.StormRune;
import dev.syrotia.registry.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TooltipTest {
    private static final class_1792.class_9635 CONTEXT = new class_1792.class_9635();
    private static final class_1836 TYPE = new class_1836() {};

    /** The stack's tooltip: name, the item's lines (as ItemStackTooltipMixin wraps them), then the callback. */
    private static List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43470("name")));
        List<class_2561> full = new ArrayList<>();
        // Decided before the item writes, because it chooses which list the item writes into.
        boolean collapse = ShortTooltips.collapse(stack);
        stack.method_7909().method_7851(stack, CONTEXT, collapse ? full : lines, TYPE);
        if (collapse) ShortTooltips.appendShort(stack, full, lines);
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, CONTEXT, TYPE, lines);
        return lines;
    }

    private static List<String> keys(List<class_2561> lines) {
        return lines.stream().map(l -> l.method_10851() instanceof class_2588 t ? t.method_11022() : "-").toList();
    }

    @Test
    void shortTooltipKeepsTheStatusLineAndTheCallbackAddsForgeRuneAndHints() {
        dev.syrotia.TestServer.client();
        class_1799 mace = new class_1799(ModItems.THUNDER_MACE);
        ForgeUpgrades.setLevel(mace, 3);
        mace.method_57379(ModComponents.RUNE, StormRune.LEECH);
        List<class_2561> lines = tooltip(mace);
        // Expected order: the literal name, the rune line, the forge damage line, the mace's mode
        // line, then the hold-shift hint that marks a collapsed tooltip.
        assertEquals(List.of("-", "tooltip.syrotia.rune.mode", "tooltip.syrotia.forge.damage",
                "tooltip.syrotia.thunder_mace.mode", "tooltip.syrotia.hold_shift"), keys(lines));
        // The forge line's format arguments are Integer 3 (the level set above), Integer 5 and
        // Long 30; assertArrayEquals also checks these boxed types.
        assertArrayEquals(new Object[] {3, 5, 30L}, ((class_2588) lines.get(2).method_10851()).args());
        // With shift held the full lines stay, so ult_safe shows and the hint goes. Shift is
        // released at once so other tests see it up.
        class_437.setShiftDown(true);
        List<String> full = keys(tooltip(mace));
        class_437.setShiftDown(false);
        assertTrue(full.contains("tooltip.syrotia.thunder_mace.ult_safe") && !full.contains("tooltip.syrotia.hold_shift"));
        List<String> forge = keys(tooltip(new class_1799(ModItems.STORM_FORGE)));
        // The storm forge tooltip must end with its two lines, whatever comes before them.
        assertEquals(List.of("tooltip.syrotia.storm_forge.1", "tooltip.syrotia.storm_forge.2"), forge.subList(forge.size() - 2, forge.size()));
        assertTrue(keys(tooltip(new class_1799(ModItems.STORM_LAMP))).contains("tooltip.syrotia.storm_lamp"));
    }
}
