/*
 * Implements a spawn egg that adds one field_1080 tooltip line for each translation key given to
 * its constructor, in the order the keys were passed.
 */
package dev.syrotia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Spawn kiaušinis su kelių eilučių aprašymu tooltip'e.
 */
public class TooltipSpawnEggItem extends class_1826 {

    private final String[] keys;

    public TooltipSpawnEggItem(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor,
                               class_1792.class_1793 settings, String... keys) {
        super(type, primaryColor, secondaryColor, settings);
        // The varargs array is stored as received; with no keys, the tooltip gains no lines from
        // this class.
        this.keys = keys;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        for (String key : this.keys) {
            tooltip.add(class_2561.method_43471(key).method_27692(class_124.field_1080));
        }
    }
}
