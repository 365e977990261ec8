/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An interaction result together with a value (the stack in hand). */
public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    private class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T value) {
        return new class_1271<>(class_1269.field_5812, value);
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(class_1269.field_21466, value);
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.field_5811, value);
    }

    /** A failed result (the stand-in's class_1269 has no failure constant, so it holds none). */
    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>(null, value);
    }

    /** Success when the hand swings, consume otherwise. */
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(class_1269.method_29236(swingHand), value);
    }
}
