/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The result of an interaction. */
public enum class_1269 {
    field_5811,
    field_5812,
    field_21466;

    /** {@link #field_5812} when the hand swings (client side), {@link #field_21466} otherwise. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
