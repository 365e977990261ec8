/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A world's game rules. Each rule keeps its default value in the stand-in. */
public class class_1928 {
    /** The portal delay for players without the creative-style ability flag. */
    public static final Key field_46794 = new Key(0);
    /** The portal delay for players with the creative-style ability flag. */
    public static final Key field_46795 = new Key(0);

    /** The integer value of a rule. */
    public int method_8356(Key rule) {
        return rule.defaultValue;
    }

    /** Names an integer game rule. */
    public static final class Key {
        private final int defaultValue;

        private Key(int defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
