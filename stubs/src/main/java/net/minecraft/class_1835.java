/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The trident. */
public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 settings) {
        super(settings);
    }
}
