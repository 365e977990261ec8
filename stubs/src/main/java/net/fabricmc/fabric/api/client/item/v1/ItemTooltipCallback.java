/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/** Runs after an item stack's tooltip lines were built; listeners may change the list. */
@FunctionalInterface
public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>(listeners -> (stack, tooltipContext, type, lines) -> {
        for (ItemTooltipCallback listener : listeners) listener.getTooltip(stack, tooltipContext, type, lines);
    });

    void getTooltip(class_1799 stack, class_1792.class_9635 tooltipContext, class_1836 type, List<class_2561> lines);
}
