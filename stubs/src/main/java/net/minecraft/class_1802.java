/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * The game's items (plain items in the stand-in), registered under the game's ids. An item the mod
 * names without saying what it is has its field name as id.
 */
public final class class_1802 {
    public static final class_1792 field_27022 = item("field_27022");
    public static final class_1792 field_27051 = item("field_27051");
    public static final class_1792 field_49821 = item("field_49821");
    public static final class_1792 field_8087 = item("field_8087");
    /** The bow. */
    public static final class_1792 field_8102 = item("bow");
    public static final class_1792 field_8150 = item("field_8150");
    public static final class_1792 field_8175 = item("field_8175");
    /** The shield. */
    public static final class_1792 field_8255 = item("shield");
    /** The leather helmet (dyeable). */
    public static final class_1792 field_8267 = item("leather_helmet");
    public static final class_1792 field_8371 = item("field_8371");
    public static final class_1792 field_8436 = item("field_8436");
    public static final class_1792 field_8574 = item("field_8574");
    /** The leather chestplate (dyeable). */
    public static final class_1792 field_8577 = item("leather_chestplate");
    public static final class_1792 field_8601 = item("field_8601");
    /** The bone. */
    public static final class_1792 field_8606 = item("bone");
    public static final class_1792 field_8614 = item("field_8614");
    /** The firework rocket. */
    public static final class_1792 field_8639 = item("firework_rocket");
    public static final class_1792 field_8662 = item("field_8662");
    public static final class_1792 field_8725 = item("field_8725");
    public static final class_1792 field_8894 = item("field_8894");
    /** The arrow: what the bow and crossbow shoot (the mod never names it). */
    public static final class_1792 ARROW = item("arrow");

    private class_1802() {
    }

    private static class_1792 item(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), new class_1792(new class_1792.class_1793()));
    }
}
