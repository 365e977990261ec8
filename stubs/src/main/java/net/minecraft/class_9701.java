/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Component types of enchantment effects. */
public final class class_9701 {
    /** The sound a thrown trident makes. */
    public static final class_9331<class_6880<class_3414>> field_51654 =
            class_9331.<class_6880<class_3414>>method_57873().method_57880();

    private class_9701() {
    }
}
