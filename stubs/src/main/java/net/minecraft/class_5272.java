/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The item model predicates: per item, named values that item models switch on. */
public final class class_5272 {
    private static final Map<class_1792, Map<class_2960, Provider>> PROVIDERS = new HashMap<>();

    private class_5272() {}

    /** Registers a predicate of the item under the id. */
    public static void method_27879(class_1792 item, class_2960 id, Provider provider) {
        PROVIDERS.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** The item's predicate under the id, or null. */
    public static Provider get(class_1792 item, class_2960 id) {
        Map<class_2960, Provider> byId = PROVIDERS.get(item);
        return byId == null ? null : byId.get(id);
    }

    /** Computes a predicate's value for a stack; world and entity may be null. */
    @FunctionalInterface
    public interface Provider {
        float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
    }
}
