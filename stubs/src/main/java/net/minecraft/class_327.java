/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Measures and draws text. */
public class class_327 {
    /** The text's width in pixels; the stand-in has no font, so every text is 0 wide. */
    public int method_27525(class_2561 text) {
        return 0;
    }
}
