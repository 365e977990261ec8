/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A slider whose value runs from 0 to 1; subclasses map it to their own range. */
public abstract class class_357 extends ClickableWidget {
    /** The value, 0 to 1. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    /** Updates the label from the value. */
    protected abstract void method_25346();

    /** Applies the value to whatever the slider controls. */
    protected abstract void method_25344();

    public double getValue() {
        return field_22753;
    }

    /** Moves the slider (clamped to 0..1), then applies the value and updates the label. */
    public void setValue(double value) {
        this.field_22753 = Math.max(0.0, Math.min(1.0, value));
        method_25344();
        method_25346();
    }
}
