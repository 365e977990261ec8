/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The projectiles loaded into a crossbow. */
public final class class_9278 {
    /** None loaded. */
    public static final class_9278 field_49298 = new class_9278();

    private class_9278() {
    }

    /** Whether a loaded projectile is of the item; nothing can be loaded in the stand-in. */
    public boolean method_57438(class_1792 item) {
        return false;
    }
}
