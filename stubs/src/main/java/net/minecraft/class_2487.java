/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An NBT compound: values by key. Numbers and booleans are kept as plain Java values; a getter
 * for a missing (or differently typed) key returns 0 / false / empty.
 */
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /** The element stored under {@code key} with {@link #method_10566}, or null. */
    public class_2520 method_10580(String key) {
        return values.get(key) instanceof class_2520 element ? element : null;
    }

    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    /** The list under {@code key} (the element type id is not checked), or an empty list. */
    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_25927(String key, UUID uuid) {
        values.put(key, class_2512.method_25929(uuid));
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof class_2520.Ints ints && ints.values().length == 4;
    }

    public UUID method_25926(String key) {
        return class_2512.method_25930(method_10580(key));
    }
}
