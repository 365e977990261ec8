/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * A named key binding: its input kind and key code, whether it is held, and the presses not yet
 * consumed by {@link #method_1436()}.
 */
public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    /** Whether the key is held down. */
    public boolean method_1434() {
        return pressed;
    }

    /** Consumes one press: true while unconsumed presses remain. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Sets whether the key is held; going down counts one press. */
    public void setPressed(boolean pressed) {
        if (pressed && !this.pressed) timesPressed++;
        this.pressed = pressed;
    }
}
