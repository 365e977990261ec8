/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Where and when entity types may spawn naturally. */
public final class class_1317 {
    private static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new HashMap<>();

    private class_1317() {
    }

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9169 location,
                                                           class_2902.class_2903 heightmap, class_4306<T> predicate) {
        RESTRICTIONS.put(type, new Entry<>(location, heightmap, predicate));
    }

    private record Entry<T extends class_1297>(class_9169 location, class_2902.class_2903 heightmap,
                                               class_4306<T> predicate) {
    }

    /** Whether a mob of the type may spawn at the spot. */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
