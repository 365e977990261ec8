/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

/** An entity's instance of one attribute: base value plus modifiers by id. */
public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double baseValue;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute) {
        this.attribute = attribute;
    }

    public double method_6201() {
        return this.baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    /** Adds a modifier (kept when the entity is saved). */
    public void method_26837(class_1322 modifier) {
        this.modifiers.put(modifier.comp_2447(), modifier);
    }

    public boolean method_6196(class_2960 id) {
        return this.modifiers.containsKey(id);
    }

    @Nullable
    public class_1322 method_6199(class_2960 id) {
        return this.modifiers.get(id);
    }

    /** The value: base, plus the added values, times the base multipliers, times each total multiplier. */
    public double value() {
        double value = this.baseValue;
        for (class_1322 m : this.modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6328) value += m.comp_2449();
        }
        double result = value;
        for (class_1322 m : this.modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6330) result += value * m.comp_2449();
        }
        for (class_1322 m : this.modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6331) result *= 1.0 + m.comp_2449();
        }
        return result;
    }

    public void method_6200(class_2960 id) {
        this.modifiers.remove(id);
    }
}
