/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * Where and how an item is used on a block. Nothing in the stand-in creates one, so every getter
 * returns null.
 */
public class class_1838 {
    public class_1937 method_8045() {
        return null;
    }

    /** The clicked block. */
    public class_2338 method_8037() {
        return null;
    }

    /** The clicked face. */
    public class_2350 method_8038() {
        return null;
    }

    /** The player using the item; may be null. */
    public class_1657 method_8036() {
        return null;
    }

    public class_1799 method_8041() {
        return null;
    }

    public class_1268 method_20287() {
        return null;
    }
}
