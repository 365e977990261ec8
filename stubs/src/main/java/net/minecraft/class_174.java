/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Advancement criteria triggered by game code. */
public final class class_174 {
    public static final UsedTotemCriterion field_1204 = new UsedTotemCriterion();

    private class_174() {
    }

    /** Stand-in type of {@link #field_1204} (the mod never names it). */
    public static final class UsedTotemCriterion {
        /** Triggers the criterion for a player who used the given totem stack. */
        public void method_9165(class_3222 player, class_1799 stack) {
        }
    }
}
