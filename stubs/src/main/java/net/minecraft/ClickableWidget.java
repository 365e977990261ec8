/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A screen widget: its place, size and label. */
public class ClickableWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private class_2561 message;

    public ClickableWidget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** Sets the label. */
    public void method_25355(class_2561 message) {
        this.message = message;
    }
}
