/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** The projectiles loaded into a crossbow. */
public final class class_9278 {
    /** None loaded. */
    public static final class_9278 field_49298 = new class_9278(List.of());

    final List<class_1799> projectiles;

    /** Holding the given projectiles (the mod never names this). */
    class_9278(List<class_1799> projectiles) {
        this.projectiles = List.copyOf(projectiles);
    }

    /** Whether a loaded projectile is of the item. */
    public boolean method_57438(class_1792 item) {
        return projectiles.stream().anyMatch(p -> p.method_31574(item));
    }
}
