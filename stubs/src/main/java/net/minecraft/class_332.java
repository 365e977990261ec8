/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws onto the screen, whose scaled size it knows; the stand-in draws nothing and keeps the texts drawn. */
public class class_332 {
    private final int width;
    private final int height;
    private final List<Text> texts = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The scaled window width. */
    public int method_51421() {
        return width;
    }

    /** The scaled window height. */
    public int method_51443() {
        return height;
    }

    /** Draws the text with a shadow, centered on {@code centerX} (nothing here). */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
    }

    /** Draws the text with a shadow from {@code x} (only kept here). */
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        texts.add(new Text(text, x, y));
    }

    /** The texts drawn from a left edge so far, in order. */
    public List<Text> texts() {
        return texts;
    }

    /** A text drawn at (x, y). */
    public record Text(class_2561 text, int x, int y) {
    }
}
