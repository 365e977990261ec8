/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Optional;

/** A registry entry: wraps a value and, when registered, knows its key. */
public interface class_6880<T> {
    /** The wrapped value. */
    T comp_349();

    /** The key; empty for an unregistered (direct) entry. */
    default Optional<class_5321<T>> method_40230() {
        return Optional.empty();
    }

    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(key::equals).orElse(false);
    }

    /** Whether {@code other} is this entry, or an entry with the same key. */
    default boolean method_55838(class_6880<T> other) {
        return this == other || method_40230().isPresent() && method_40230().equals(other.method_40230());
    }

    /** Plain implementation; {@code key} is null for a direct entry. */
    final class Entry<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        Entry(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.ofNullable(key);
        }
    }
}
