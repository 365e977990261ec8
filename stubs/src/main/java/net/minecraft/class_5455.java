/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The registries of a running game (what a world or server hands out): one registry per
 * registry key, created empty on first request.
 */
public class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        return (class_2378<E>) registries.computeIfAbsent(key, k -> new class_2378.Simple<E>(key));
    }

    @Override
    public <T> class_7225<T> method_46762(class_5321<class_2378<T>> registry) {
        return method_30530(registry);
    }
}
