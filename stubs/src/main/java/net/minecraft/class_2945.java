/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An entity's tracked (client-synced) data. */
public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /** A new key for a value tracked by entities of the given class. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        synchronized (NEXT_ID) {
            int id = NEXT_ID.merge(entityClass, 1, Integer::sum) - 1;
            return new class_2940<>(id, handler);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        values.put(key, value);
    }

    /** Declares tracked values with their defaults while an entity is made. */
    public static class class_9222 {
        private final class_2945 tracker;

        class_9222(class_2945 tracker) {
            this.tracker = tracker;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T defaultValue) {
            tracker.values.put(key, defaultValue);
            return this;
        }
    }
}
