/*
 * Registers three status effects when the class is first loaded and keeps the returned holders,
 * which other code such as ModPotions passes where an effect is expected.
 */
package dev.syrotia.registry;

import dev.syrotia.SyroTia;
import dev.syrotia.effect.StormFlightEffect;
import dev.syrotia.effect.StormResistanceEffect;
import dev.syrotia.effect.StunnedEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Status effects.
 */
public final class ModEffects {
    /**
     * Each registration uses a SyroTia.id path, and each effect object is created once, here.
     */
    public static final class_6880<class_1291> STORM_FLIGHT = class_2378.method_47985(
            class_7923.field_41174, SyroTia.id("storm_flight"), new StormFlightEffect());
    public static final class_6880<class_1291> STORM_RESISTANCE = class_2378.method_47985(
            class_7923.field_41174, SyroTia.id("storm_resistance"), new StormResistanceEffect());
    public static final class_6880<class_1291> STUNNED = class_2378.method_47985(
            class_7923.field_41174, SyroTia.id("stunned"), new StunnedEffect());

    /**
     * Calling this only forces class loading, so a second call registers nothing new.
     */
    public static void init() {
        // Loading the class runs the registrations in the static fields.
    }

    private ModEffects() {}
}
