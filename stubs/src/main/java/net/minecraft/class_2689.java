/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The states of one owner (a block): one shared state object per combination of property values,
 * so equal states are the same instance.
 */
public class class_2689<O, S> {
    private final O owner;
    private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        for (class_2769<?> p : properties) {
            defaults.put(p, p.values().get(0));
        }
        this.defaultState = stateFor(defaults);
    }

    /** The state whose values are all the properties' defaults. */
    public S method_11664() {
        return defaultState;
    }

    /** The one state with exactly these property values. */
    S stateFor(Map<class_2769<?>, Comparable<?>> values) {
        Map<class_2769<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        return states.computeIfAbsent(key, k -> factory.apply(owner, k));
    }

    /** Collects the properties of an owner's states. */
    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                if (!properties.contains(p)) properties.add(p);
            }
            return this;
        }

        class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
