/*
 * Builds and registers two armor materials, Thunder and Storm Lord. Each is made from a per-slot
 * defense map, an integer stat, an equip sound, a lazy repair-ingredient supplier, a single layer
 * named after the set, and two float stats. Each result is stored as a static holder. Registration
 * happens during static initialisation, which the empty init() triggers.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** Armor materials for the Thunder and Storm Lord sets. */
public final class ModArmorMaterials {
    private ModArmorMaterials() {}

    /**
     * Calling this loads the class, and class initialisation runs the field initialisers below,
     * which perform both registrations.
     */
    public static void init() {}

    public static final int DURABILITY_MULTIPLIER = 37;

    /**
     * Static initialisers run top to bottom, so THUNDER is registered before STORM_LORD.
     */
    public static final class_6880<class_1741> THUNDER = registerThunder();

    /** Storm Lord set durability multiplier. */
    public static final int STORM_LORD_DURABILITY_MULTIPLIER = 45;

    public static final class_6880<class_1741> STORM_LORD = registerStormLord();

    private static class_6880<class_1741> registerStormLord() {
        // Each Storm Lord value is one above the Thunder value for the same slot (4/3, 7/6, 9/8,
        // 4/3), except the last entry, which is two above (13 against 11).
        EnumMap<class_1738.class_8051, Integer> defense = new EnumMap<>(class_1738.class_8051.class);
        defense.put(class_1738.class_8051.field_41937, 4);
        defense.put(class_1738.class_8051.field_41936, 7);
        defense.put(class_1738.class_8051.field_41935, 9);
        defense.put(class_1738.class_8051.field_41934, 4);
        defense.put(class_1738.class_8051.field_48838, 13);

        // The repair ingredient is wrapped in a lambda, so ModItems.HEART_OF_THE_STORM is read
        // only when the supplier is called, not while this class initialises.
        class_1741 material = new class_1741(
                defense,
                18,
                class_3417.field_21866,
                () -> class_1856.method_8091(ModItems.HEART_OF_THE_STORM),
                List.of(new class_1741.class_9196(SyroTia.id("storm_lord"))),
                4.0f,
                0.15f);

        // Registered under the same storm_lord id that names its single layer.
        return class_2378.method_47985(class_7923.field_48976, SyroTia.id("storm_lord"), material);
    }

    private static class_6880<class_1741> registerThunder() {
        EnumMap<class_1738.class_8051, Integer> defense = new EnumMap<>(class_1738.class_8051.class);
        defense.put(class_1738.class_8051.field_41937, 3);
        defense.put(class_1738.class_8051.field_41936, 6);
        defense.put(class_1738.class_8051.field_41935, 8);
        defense.put(class_1738.class_8051.field_41934, 3);
        defense.put(class_1738.class_8051.field_48838, 11);

        // Unlike the Storm Lord set, this ingredient is built from two items,
        // ModItems.THUNDER_CORE and a vanilla item, and is also read lazily.
        class_1741 material = new class_1741(
                defense,
                15,
                class_3417.field_21866,
                () -> class_1856.method_8091(ModItems.THUNDER_CORE, class_1802.field_27022),
                List.of(new class_1741.class_9196(SyroTia.id("thunder"))),
                3.0f,
                0.1f);

        return class_2378.method_47985(class_7923.field_48976, SyroTia.id("thunder"), material);
    }
}
