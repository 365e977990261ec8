/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's items (plain items in the stand-in). */
public final class class_1802 {
    public static final class_1792 field_27022 = item();
    public static final class_1792 field_27051 = item();
    public static final class_1792 field_49821 = item();
    public static final class_1792 field_8087 = item();
    /** The bow. */
    public static final class_1792 field_8102 = item();
    public static final class_1792 field_8150 = item();
    public static final class_1792 field_8175 = item();
    public static final class_1792 field_8255 = item();
    public static final class_1792 field_8267 = item();
    public static final class_1792 field_8371 = item();
    public static final class_1792 field_8436 = item();
    public static final class_1792 field_8574 = item();
    public static final class_1792 field_8577 = item();
    public static final class_1792 field_8601 = item();
    public static final class_1792 field_8606 = item();
    public static final class_1792 field_8614 = item();
    /** The firework rocket. */
    public static final class_1792 field_8639 = item();
    public static final class_1792 field_8662 = item();
    public static final class_1792 field_8725 = item();
    public static final class_1792 field_8894 = item();

    private class_1802() {
    }

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
