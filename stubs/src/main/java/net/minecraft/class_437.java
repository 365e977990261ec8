/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A screen: a title, a size and the widgets added while it is initialized. */
public class class_437 {
    /** The title. */
    protected final class_2561 field_22785;
    /** The client, once initialized. */
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<ClickableWidget> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Sizes the screen for the client and adds its widgets anew (through {@link #method_25426()}). */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        widgets.clear();
        method_25426();
    }

    /** Adds the widgets; called on every {@link #init}. */
    protected void method_25426() {
    }

    /** Adds a widget; returns it. */
    protected <T extends ClickableWidget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** The widgets, in the order added (read-only view). */
    public List<ClickableWidget> widgets() {
        return Collections.unmodifiableList(widgets);
    }

    /** Draws the screen (nothing here). */
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    /** Closes the screen: the client shows none. */
    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    private static boolean shiftDown;

    /** Whether a Shift key is held. */
    public static boolean method_25442() {
        return shiftDown;
    }

    /** Holds or releases Shift (the host's input). */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
