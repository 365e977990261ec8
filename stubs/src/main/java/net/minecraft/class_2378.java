/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** A registry: values stored by id. */
public interface class_2378<T> extends class_7225<T> {
    /** Stores {@code value} under {@code id} and returns its entry. */
    class_6880<T> add(class_2960 id, T value);

    /** The value stored under {@code id}, or null. */
    T method_10223(class_2960 id);

    /** The id {@code value} is stored under, or null. */
    class_2960 method_10221(T value);

    Optional<class_6880<T>> method_40264(class_5321<T> key);

    /** The entry for {@code key}; throws if nothing is stored under it. */
    default class_6880<T> method_40290(class_5321<T> key) {
        return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key " + key.method_29177()));
    }

    default boolean method_35842(class_5321<T> key) {
        return method_40264(key).isPresent();
    }

    @Override
    default Optional<class_6880<T>> method_46746(class_5321<T> key) {
        return method_40264(key);
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.add(key.method_29177(), value);
        return value;
    }

    static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }

    /** Plain map-backed registry. */
    final class Simple<T> implements class_2378<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> idByValue = new IdentityHashMap<>();

        Simple(class_5321<? extends class_2378<T>> key) {
            this.key = key;
        }

        @Override
        public class_6880<T> add(class_2960 id, T value) {
            class_6880<T> entry = new class_6880.Entry<>(class_5321.method_29179(key, id), value);
            byId.put(id, entry);
            idByValue.put(value, id);
            return entry;
        }

        @Override
        public T method_10223(class_2960 id) {
            class_6880<T> entry = byId.get(id);
            return entry == null ? null : entry.comp_349();
        }

        @Override
        public class_2960 method_10221(T value) {
            return idByValue.get(value);
        }

        @Override
        public Optional<class_6880<T>> method_40264(class_5321<T> key) {
            return Optional.ofNullable(byId.get(key.method_29177()));
        }
    }
}
