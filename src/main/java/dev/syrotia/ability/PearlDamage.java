package dev.syrotia.ability;

/**
 * Marks the ender pearl's landing damage while it is being dealt, so the fall-damage rules leave it
 * alone. Server thread only.
 */
public final class PearlDamage {
    /** Nesting depth: a nested enter/exit does not end the outer one early. */
    private static int depth;

    /** Called right before the pearl's landing damage. */
    public static void enter() {
        depth++;
    }

    /** Called after the pearl's landing damage, in a finally block. */
    public static void exit() {
        if (depth > 0) depth--;
    }

    /** Whether the damage being dealt now is the pearl's landing damage. */
    public static boolean isActive() {
        return depth > 0;
    }

    private PearlDamage() {}
}
