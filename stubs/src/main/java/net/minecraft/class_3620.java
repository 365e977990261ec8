/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The colour a block shows on maps. */
public class class_3620 {
    public static final class_3620 field_15987 = new class_3620(1);
    public static final class_3620 field_15990 = new class_3620(2);
    public static final class_3620 field_16014 = new class_3620(3);
    public static final class_3620 field_16024 = new class_3620(4);

    private final int id;

    private class_3620(int id) {
        this.id = id;
    }
}
