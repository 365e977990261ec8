/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.Predicate;

/** Projectile helpers. */
public final class class_1675 {
    private class_1675() {
    }

    /** The first entity hit on the segment from min to max; null when none (no tracing here). */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box,
                                          Predicate<class_1297> predicate, double maxDistanceSquared) {
        return null;
    }

    /** What the projectile hits on its next move; null when it is not traced (always here). */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        return null;
    }

    /** Turns the entity toward its velocity, by the given fraction. */
    public static void method_7484(class_1297 entity, float delta) {
    }
}
