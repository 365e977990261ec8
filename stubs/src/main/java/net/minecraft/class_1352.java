/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.EnumSet;

/** An AI goal run by a goal selector. */
public class class_1352 {
    private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    /** Whether the goal may start now. */
    public boolean method_6264() {
        return false;
    }

    /** Whether a running goal keeps running. */
    public boolean method_6266() {
        return false;
    }

    /** Whether the goal is ticked every game tick. */
    public boolean method_38846() {
        return false;
    }

    /** Called when the goal starts running (the goal selector's part). */
    public void start() {
    }

    /** Called when a running goal stops. */
    public void method_6270() {
    }

    public void method_6268() {
    }

    /** Sets the controls (movement, look) the goal claims while running. */
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls = EnumSet.copyOf(controls);
    }

    /** The controls the goal claims while running. */
    EnumSet<class_4134> controls() {
        return controls;
    }

    /** A tick count as used by the goal (returned unchanged here). */
    protected int method_38847(int ticks) {
        return ticks;
    }

    public static enum class_4134 {
        field_18405,
        field_18406,
        /** Picking the mob's target: held by target goals, so one of them sets it at a time. */
        TARGET
    }
}
