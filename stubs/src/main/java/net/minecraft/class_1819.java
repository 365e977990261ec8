/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The shield. */
public class class_1819 extends class_1792 {
    public class_1819(class_1792.class_1793 settings) {
        super(settings);
    }
}
