/*
 * An item whose only addition to the base item is its tooltip: the translation key given at
 * construction becomes one grey line, added each time a tooltip is built for a stack.
 */
package dev.syrotia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * A plain item with one grey tooltip line.
 */
public class TooltipItem extends class_1792 {

    private final String key;

    public TooltipItem(class_1792.class_1793 settings, String key) {
        super(settings);
        this.key = key;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        // Appends after whatever lines are already in the list and leaves them unchanged.
        tooltip.add(class_2561.method_43471(this.key).method_27692(class_124.field_1080));
    }
}
