/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A widget's tooltip. */
public final class class_7919 {
    private final class_2561 text;

    private class_7919(class_2561 text) {
        this.text = text;
    }

    public static class_7919 method_47407(class_2561 text) {
        return new class_7919(text);
    }
}
