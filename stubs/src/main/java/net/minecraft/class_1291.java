/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A status effect kind; the mod subclasses it. */
public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_6880<class_1320>, class_1322> attributeModifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    /** Whether {@link #method_5572} runs on this tick, given remaining duration and amplifier. */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    /** Per-tick hook; returns whether the effect stays. */
    public boolean method_5572(class_1309 entity, int amplifier) {
        return false;
    }

    /** Hook run when the effect is applied. */
    public void method_52520(class_1309 entity, int amplifier) {
    }

    /** Adds an attribute modifier active while the effect lasts; returns this effect. */
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount,
                                  class_1322.class_1323 operation) {
        this.attributeModifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }

    /** Puts this effect's attribute modifiers on the entity, scaled by amplifier + 1. */
    void applyModifiers(class_1309 entity, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> entity.method_5996(attribute).method_26837(
                new class_1322(m.comp_2447(), m.comp_2449() * (amplifier + 1), m.comp_2450())));
    }

    /** Takes this effect's attribute modifiers off the entity. */
    void removeModifiers(class_1309 entity) {
        attributeModifiers.forEach((attribute, m) -> entity.method_5996(attribute).method_6200(m.comp_2447()));
    }

    /** Whether the effect is beneficial (category field_18271). */
    public boolean method_5573() {
        return this.category == class_4081.field_18271;
    }
}
