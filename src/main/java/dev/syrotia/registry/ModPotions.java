/*
 * Registers eight potions as static holders, lists them in ALL, and hooks brewing recipes that
 * turn water-style bases into the two families and their stronger or longer forms. The Storm
 * Flight and Storm Resistance potions read ModEffects holders, so building them loads ModEffects
 * and registers its effects first. ALL is declared after every potion field, so each holder is set
 * before List.of, which rejects nulls, reads it.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;

import java.util.List;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Potions built on vanilla and custom status effects, with their brewing recipes.
 */
public final class ModPotions {
    /**
     * Variants keep the base name "lightning_speed" and change only the numbers. Long raises 3600
     * to 9600 with the same last arguments. Strong cuts it to 1800 and adds one to each last
     * argument (2→3, 1→2).
     */
    public static final class_6880<class_1842> LIGHTNING_SPEED = register("lightning_speed",
            new class_1842("lightning_speed", new class_1293(class_1294.field_5904, 3600, 2),
                    new class_1293(class_1294.field_5917, 3600, 1)));
    public static final class_6880<class_1842> LONG_LIGHTNING_SPEED = register("long_lightning_speed",
            new class_1842("lightning_speed", new class_1293(class_1294.field_5904, 9600, 2),
                    new class_1293(class_1294.field_5917, 9600, 1)));
    public static final class_6880<class_1842> STRONG_LIGHTNING_SPEED = register("strong_lightning_speed",
            new class_1842("lightning_speed", new class_1293(class_1294.field_5904, 1800, 3),
                    new class_1293(class_1294.field_5917, 1800, 2)));
    /**
     * Storm Flight has only a long variant (1200 → 2400), with no strong form and no recipe for
     * one.
     */
    public static final class_6880<class_1842> STORM_FLIGHT = register("storm_flight",
            new class_1842("storm_flight", new class_1293(ModEffects.STORM_FLIGHT, 1200, 0)));
    public static final class_6880<class_1842> LONG_STORM_FLIGHT = register("long_storm_flight",
            new class_1842("storm_flight", new class_1293(ModEffects.STORM_FLIGHT, 2400, 0)));
    public static final class_6880<class_1842> STORM_RESISTANCE = register("storm_resistance",
            new class_1842("storm_resistance", new class_1293(ModEffects.STORM_RESISTANCE, 3600, 0)));
    public static final class_6880<class_1842> LONG_STORM_RESISTANCE = register("long_storm_resistance",
            new class_1842("storm_resistance", new class_1293(ModEffects.STORM_RESISTANCE, 9600, 0)));
    public static final class_6880<class_1842> STRONG_STORM_RESISTANCE = register("strong_storm_resistance",
            new class_1842("storm_resistance", new class_1293(ModEffects.STORM_RESISTANCE, 1800, 1)));

    /** All custom potions, in registration order. */
    public static final List<class_6880<class_1842>> ALL = List.of(
            LIGHTNING_SPEED, LONG_LIGHTNING_SPEED, STRONG_LIGHTNING_SPEED,
            STORM_FLIGHT, LONG_STORM_FLIGHT,
            STORM_RESISTANCE, LONG_STORM_RESISTANCE, STRONG_STORM_RESISTANCE);

    /**
     * The name argument becomes the registry path, while the string inside class_1842 is the
     * shared base name that variants reuse.
     */
    private static class_6880<class_1842> register(String name, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, SyroTia.id(name), potion);
    }

    /**
     * Wire the brewing recipes through Fabric's {@link FabricBrewingRecipeRegistryBuilder#BUILD}
     * callback.
     */
    public static void init() {
        // Only the callback is registered here. The recipes are added when Fabric builds the
        // brewing registry, and ModItems.STORM_SHARD is read only at that point.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            // Storm Shard → Lightning Speed (basic).
            builder.method_59705(class_1847.field_8999, ModItems.STORM_SHARD, LIGHTNING_SPEED);
            // Recipes are (input potion, ingredient, output). Each family uses field_8725 for its
            // long form and field_8601 for its strong one.
            builder.method_59705(LIGHTNING_SPEED, class_1802.field_8725, LONG_LIGHTNING_SPEED);
            builder.method_59705(LIGHTNING_SPEED, class_1802.field_8601, STRONG_LIGHTNING_SPEED);
            // Storm Flight is brewed from Lightning Speed, not from the base, so it takes two
            // brewing steps.
            builder.method_59705(LIGHTNING_SPEED, class_1802.field_8614, STORM_FLIGHT);
            builder.method_59705(STORM_FLIGHT, class_1802.field_8725, LONG_STORM_FLIGHT);
            // Storm Resistance starts a second chain from the same base as Lightning Speed.
            builder.method_59705(class_1847.field_8999, class_1802.field_27051, STORM_RESISTANCE);
            builder.method_59705(STORM_RESISTANCE, class_1802.field_8725, LONG_STORM_RESISTANCE);
            builder.method_59705(STORM_RESISTANCE, class_1802.field_8601, STRONG_STORM_RESISTANCE);
        });
    }

    private ModPotions() {}
}
