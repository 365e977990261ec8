/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A kind of statistic, keyed by values of type T (items for "used"). */
public class class_3448<T> {
    private final Map<T, class_3445<T>> stats = new HashMap<>();

    /** The statistic of this kind for a value (the same instance on each call). */
    public class_3445<T> method_14956(T key) {
        return this.stats.computeIfAbsent(key, k -> new class_3445<>(this, k));
    }
}
