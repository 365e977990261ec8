/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Key of a value of type {@code T}: the registry's id plus the value's id. */
public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /** Keys are interned: equal keys are the same instance. */
    private static final java.util.Map<class_5321<?>, class_5321<?>> INTERNED = new java.util.concurrent.ConcurrentHashMap<>();

    /** The key of {@code value} inside the registry named by {@code registry} (one instance per key). */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        class_5321<T> key = new class_5321<>(registry.value, value);
        return (class_5321<T>) INTERNED.computeIfAbsent(key, k -> k);
    }

    /** The key of a registry itself (used by the registry constants). */
    static <T> class_5321<class_2378<T>> registryKey(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
    }

    /** The value's id. */
    public class_2960 method_29177() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + value.hashCode();
    }
}
