/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The sounds of a block. */
public class class_2498 {
    public static final class_2498 field_11537 = new class_2498(null);
    public static final class_2498 field_11545 = new class_2498(null);
    public static final class_2498 field_22150 = new class_2498(null);
    public static final class_2498 field_27204 = new class_2498(null);

    private final class_3414 breakSound;

    class_2498(class_3414 breakSound) {
        this.breakSound = breakSound;
    }

    /** The sound of breaking the block (none for the stand-in's groups). */
    public class_3414 method_10595() {
        return breakSound;
    }
}
