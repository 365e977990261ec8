/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The result of using an item on a block. */
public enum class_9062 {
    field_47728,
    field_47729,
    field_47731,
    field_47732;

    /** {@link #field_47728} when the hand swings (client side), {@link #field_47729} otherwise. */
    public static class_9062 method_55644(boolean swingHand) {
        return swingHand ? field_47728 : field_47729;
    }
}
