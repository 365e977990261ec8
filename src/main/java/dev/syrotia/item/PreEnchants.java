/*
 * Maps each of this mod's crafted items to a fixed list of enchantment keys and levels, and
 * applies that list to item stacks. table builds the map lazily on its first call. Armor entries
 * are assembled by with, which puts the three ARMOR_COMMON entries first and adds the
 * piece-specific ones after them. create and apply look up the stack's item in the table and
 * resolve each key through the given registry lookup before enchanting the stack.
 */
package dev.syrotia.item;

import dev.syrotia.registry.ModEnchantments;
import dev.syrotia.registry.ModItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Enchantments that this mod's crafted gear comes with.
 */
public final class PreEnchants {
    /**
     * Pairs an enchantment registry key with the level it is applied at; the key is only resolved
     * to a real enchantment later, in apply.
     */
    public record Level(class_5321<class_1887> enchantment, int level) {}

    /** Shared by every armor piece. */
    private static final List<Level> ARMOR_COMMON = List.of(
            new Level(class_1893.field_9111, 4),
            new Level(class_1893.field_9119, 3),
            new Level(class_1893.field_9101, 1));

    /**
     * Stays null until the first call to table(), and is read and written only inside that
     * synchronized method.
     */
    private static Map<class_1792, List<Level>> table;

    private PreEnchants() {}

    /**
     * The method is synchronized, so concurrent first calls cannot build the map twice. The
     * ModItems and ModEnchantments fields are read at that first call, not when the class loads.
     */
    public static synchronized Map<class_1792, List<Level>> table() {
        if (table == null) {
            Map<class_1792, List<Level>> map = new LinkedHashMap<>();
            map.put(ModItems.THUNDER_MACE, List.of(
                    new Level(class_1893.field_50157, 5),
                    new Level(class_1893.field_50159, 3),
                    new Level(class_1893.field_9124, 2),
                    new Level(class_1893.field_9119, 3),
                    new Level(class_1893.field_9101, 1),
                    new Level(ModEnchantments.GRAVITY_AMPLIFICATION, 3)));
            map.put(ModItems.THORS_HAMMER, List.of(
                    new Level(class_1893.field_9118, 5),
                    new Level(class_1893.field_50159, 3),
                    new Level(class_1893.field_9124, 2),
                    new Level(class_1893.field_9119, 3),
                    new Level(class_1893.field_9101, 1)));
            // Each helmet gets the three shared armor entries plus two of its own, five entries in
            // all; the other armor loops below follow the same pattern.
            for (class_1792 helmet : List.of(ModItems.THUNDER_HELMET, ModItems.STORM_LORD_HELMET)) {
                map.put(helmet, with(
                        new Level(class_1893.field_9127, 3),
                        new Level(class_1893.field_9105, 1)));
            }
            for (class_1792 chest : List.of(ModItems.THUNDER_CHESTPLATE, ModItems.STORM_LORD_CHESTPLATE)) {
                map.put(chest, with(
                        new Level(class_1893.field_9097, 3)));
            }
            for (class_1792 legs : List.of(ModItems.THUNDER_LEGGINGS, ModItems.STORM_LORD_LEGGINGS)) {
                map.put(legs, with(
                        new Level(class_1893.field_38223, 3)));
            }
            for (class_1792 boots : List.of(ModItems.THUNDER_BOOTS, ModItems.STORM_LORD_BOOTS)) {
                map.put(boots, with(
                        new Level(class_1893.field_9129, 4),
                        new Level(class_1893.field_9128, 3),
                        new Level(class_1893.field_23071, 3)));
            }
            map.put(ModItems.STORM_CROSSBOW, List.of(
                    new Level(class_1893.field_9108, 1),
                    new Level(class_1893.field_9098, 2),
                    new Level(class_1893.field_9119, 3)));
            table = map;
        }
        return table;
    }

    /**
     * The copy starts from ARMOR_COMMON so the shared entries come first, and List.copyOf returns
     * a list that cannot be modified.
     */
    private static List<Level> with(Level... extra) {
        ArrayList<Level> list = new ArrayList<>(ARMOR_COMMON);
        list.addAll(List.of(extra));
        return List.copyOf(list);
    }

    /** A new stack of the item with its table enchantments applied. */
    public static class_1799 create(class_1935 item, class_7225.class_7874 lookup) {
        class_1799 stack = new class_1799(item);
        apply(stack, lookup);
        return stack;
    }

    /** Applies the item's table enchantments, if it has any. */
    public static void apply(class_1799 stack, class_7225.class_7874 lookup) {
        // Items missing from the table give null and leave the stack unchanged, so apply can be
        // called on any stack.
        List<Level> levels = table().get(stack.method_7909());
        if (levels == null) {
            return;
        }
        // Keys are resolved through the caller's registry lookup at apply time, not when the table
        // is built.
        var registry = lookup.method_46762(class_7924.field_41265);
        for (Level entry : levels) {
            // A key that the registry cannot resolve is skipped without error, while the remaining
            // entries are still applied at their listed levels.
            registry.method_46746(entry.enchantment()).ifPresent(holder -> stack.method_7978(holder, entry.level()));
        }
    }
}
